/*
 * Payment-type fragment peer: the static block registers the managed type, and the constructors
 * activate it only for exact instances. monodroidAddReference and monodroidClearReferences manage
 * a list of objects the peer keeps alive.
 */
package daltanix;

import java.util.ArrayList;

import mono.android.TypeManager;

public class OrderCashPaymentFragment
	extends crc641c4c52e7cfb74d5f.PaymentTypeBaseFragment_1
{
	public static final String __md_methods = 
		"";
	static {
		// The string gives the managed type and assembly that this Java class maps to.
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.OrderCashPaymentFragment, Servman.Mobile.Droid", OrderCashPaymentFragment.class, __md_methods);
	}

	private ArrayList refList;
	public OrderCashPaymentFragment ()
	{
		// The comparison is exact, so subclasses are excluded from this call.
		if (getClass () == OrderCashPaymentFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.OrderCashPaymentFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The integer is passed both to super and, boxed, as the only managed constructor argument.
	 */
	public OrderCashPaymentFragment (int p0)
	{
		super (p0);
		if (getClass () == OrderCashPaymentFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.OrderCashPaymentFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { p0 });
	}

	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clearing keeps the list object, so a later add reuses it without allocating again.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
