package crc641c4c52e7cfb74d5f;

/**
 * Java base of the app's managed fragments. Its own managed type is not named
 * here, so it registers nothing; each subclass registers and activates its own type.
 */
public abstract class CreditCardBaseWebViewFragment_1
	extends crc641c4c52e7cfb74d5f.SMBaseBaseFragment_1
	implements
		mono.android.IGCUserPeer
{

	public CreditCardBaseWebViewFragment_1 ()
	{
		super ();
	}


	public CreditCardBaseWebViewFragment_1 (int contentLayoutId)
	{
		super (contentLayoutId);
	}
}
