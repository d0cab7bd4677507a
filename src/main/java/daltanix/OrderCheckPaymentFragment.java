/*
 * Registers a managed payment fragment type when the class loads and activates the matching
 * managed instance when it is constructed. A lazily built list holds the Java objects that must
 * outlive local use.
 */
package daltanix;

import java.util.ArrayList;

import mono.android.TypeManager;

public class OrderCheckPaymentFragment
	extends crc641c4c52e7cfb74d5f.PaymentTypeBaseFragment_1
{
	public static final String __md_methods = 
		"";
	static {
		// No native methods are listed, so registration only records the type mapping.
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.OrderCheckPaymentFragment, Servman.Mobile.Droid", OrderCheckPaymentFragment.class, __md_methods);
	}

	private ArrayList refList;
	public OrderCheckPaymentFragment ()
	{
		// A subclass's class differs from this one, so the subclass does not activate here.
		if (getClass () == OrderCheckPaymentFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.OrderCheckPaymentFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Forwards p0 to the superclass constructor and then to the managed Int32 constructor.
	 */
	public OrderCheckPaymentFragment (int p0)
	{
		super (p0);
		if (getClass () == OrderCheckPaymentFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.OrderCheckPaymentFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { p0 });
	}

	public void monodroidAddReference (java.lang.Object obj)
	{
		// A null check guards the first add; later adds append to the same list.
		if (refList == null)
			refList = new ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
