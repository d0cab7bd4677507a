package crc641c4c52e7cfb74d5f;

/**
 * Java base of the app's managed fragments. Its own managed type is not named
 * here, so it registers nothing; each subclass registers and activates its own type.
 */
public abstract class SMBaseBaseFragment_1
	extends androidx.fragment.app.Fragment
	implements
		mono.android.IGCUserPeer
{

	public SMBaseBaseFragment_1 ()
	{
		super ();
	}


	public SMBaseBaseFragment_1 (int contentLayoutId)
	{
		super (contentLayoutId);
	}
}
