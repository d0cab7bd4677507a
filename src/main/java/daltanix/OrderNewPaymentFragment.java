/*
 * Java peer for a closable managed fragment: class load registers the type, constructors activate
 * it, and added references stay held until cleared.
 */
package daltanix;

import java.util.ArrayList;

import mono.android.TypeManager;

public class OrderNewPaymentFragment
	extends crc641c4c52e7cfb74d5f.SMBaseClosableFragment_1
{
	public static final String __md_methods = 
		"";
	static {
		// The registered method list is empty, so this class binds no native callbacks.
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.OrderNewPaymentFragment, Servman.Mobile.Droid", OrderNewPaymentFragment.class, __md_methods);
	}

	private ArrayList refList;
	public OrderNewPaymentFragment ()
	{
		// Activation here applies only to exact instances of this class, never to subclasses.
		if (getClass () == OrderNewPaymentFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.OrderNewPaymentFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * p0 reaches the base class and also the managed constructor, whose signature is named as one
	 * System.Int32.
	 */
	public OrderNewPaymentFragment (int p0)
	{
		super (p0);
		if (getClass () == OrderNewPaymentFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.OrderNewPaymentFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { p0 });
	}

	/**
	 * Each call appends, so adding the same object twice holds it twice until the list is cleared.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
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
