package crc64f2fca119b017da2c;

/**
 * Java base of the app's managed activities. Its own managed type is not named
 * here, so it registers nothing; each subclass registers and activates its own type.
 */
public abstract class BaseCoreCompatActivity
	extends androidx.appcompat.app.AppCompatActivity
	implements
		mono.android.IGCUserPeer
{

	public BaseCoreCompatActivity ()
	{
		super ();
	}


	public BaseCoreCompatActivity (int contentLayoutId)
	{
		super (contentLayoutId);
	}
}
