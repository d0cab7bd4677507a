/*
 * Registers this class with mono.android.Runtime and activates its managed peer on construction.
 * refList holds strong references so the objects passed in stay alive alongside this instance.
 */
package daltanix;

public class SendReceiptFragment
	extends crc641c4c52e7cfb74d5f.SMBaseClosableFragment_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// This runs once per class load, ahead of every constructor, with an empty method list.
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.SendReceiptFragment, Servman.Mobile.Droid", SendReceiptFragment.class, __md_methods);
	}


	public SendReceiptFragment ()
	{
		super ();
		if (getClass () == SendReceiptFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.SendReceiptFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	public SendReceiptFragment (int p0)
	{
		super (p0);
		// The exact-class check stops a subclass from also being activated under this type's name.
		if (getClass () == SendReceiptFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.SendReceiptFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { p0 });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is only allocated when the first reference arrives.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
