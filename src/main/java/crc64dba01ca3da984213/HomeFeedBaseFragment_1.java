package crc64dba01ca3da984213;

/**
 * Java base of the app's managed fragments. Its own managed type is not named
 * here, so it registers nothing; each subclass registers and activates its own type.
 */
public abstract class HomeFeedBaseFragment_1
	extends androidx.fragment.app.Fragment
	implements
		mono.android.IGCUserPeer
{

	public HomeFeedBaseFragment_1 ()
	{
		super ();
	}


	public HomeFeedBaseFragment_1 (int contentLayoutId)
	{
		super (contentLayoutId);
	}
}
