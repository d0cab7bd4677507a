/*
 * A child-fragment peer bound to its managed type on class load. Each constructor activates the
 * managed side unless a subclass is being built, and the reference list keeps objects strongly
 * reachable between add and clear.
 */
package daltanix;

import java.util.ArrayList;

import mono.android.TypeManager;

public class OrderPaymentDetailFragment
	extends crc641c4c52e7cfb74d5f.SMBaseChildFragment_1
{
	public static final String __md_methods = 
		"";
	static {
		// Binds the class to the managed type with no method overrides.
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.OrderPaymentDetailFragment, Servman.Mobile.Droid", OrderPaymentDetailFragment.class, __md_methods);
	}

	private ArrayList refList;
	public OrderPaymentDetailFragment ()
	{
		// An exact-class match is required, so subclass construction bypasses this call.
		if (getClass () == OrderPaymentDetailFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.OrderPaymentDetailFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The int is handed to the superclass and repeated as the single managed argument.
	 */
	public OrderPaymentDetailFragment (int p0)
	{
		super (p0);
		if (getClass () == OrderPaymentDetailFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.OrderPaymentDetailFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { p0 });
	}

	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new ArrayList ();
		refList.add (obj);
	}

	/**
	 * This is a no-op while no reference has been added and the list is still null.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
