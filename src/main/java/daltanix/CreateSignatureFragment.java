/*
 * Registers a managed fragment type on class load and activates its managed counterpart from
 * either constructor; objects handed to monodroidAddReference stay strongly held until the
 * references are cleared.
 */
package daltanix;

import java.util.ArrayList;

import mono.android.TypeManager;

public class CreateSignatureFragment
	extends crc641c4c52e7cfb74d5f.SMBaseClosableFragment_1
{
	public static final String __md_methods = 
		"";
	static {
		// Runs once, when the class is initialised, and binds this Java class to the managed type
		// named in the first string.
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.CreateSignatureFragment, Servman.Mobile.Droid", CreateSignatureFragment.class, __md_methods);
	}

	private ArrayList refList;
	public CreateSignatureFragment ()
	{
		// Activation runs only when the object's runtime class is exactly this one, never for a
		// subclass.
		if (getClass () == CreateSignatureFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.CreateSignatureFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	public CreateSignatureFragment (int p0)
	{
		super (p0);
		if (getClass () == CreateSignatureFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.CreateSignatureFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { p0 });
	}

	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new ArrayList ();
		refList.add (obj);
	}

	/**
	 * Emptying the list drops the strong references, so the collector may reclaim those objects.
	 * The list itself stays allocated.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
