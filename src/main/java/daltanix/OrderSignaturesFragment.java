/*
 * Registers and activates a managed child fragment type and keeps a list that holds Java objects
 * for it.
 */
package daltanix;

import java.util.ArrayList;

import mono.android.TypeManager;

public class OrderSignaturesFragment
	extends crc641c4c52e7cfb74d5f.SMBaseChildFragment_1
{
	public static final String __md_methods = 
		"";
	static {
		// Registration runs in static initialisation, so it happens before any constructor can
		// call Activate.
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.OrderSignaturesFragment, Servman.Mobile.Droid", OrderSignaturesFragment.class, __md_methods);
	}

	private ArrayList refList;
	public OrderSignaturesFragment ()
	{
		// Only an object whose runtime class is exactly this one triggers activation here.
		if (getClass () == OrderSignaturesFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.OrderSignaturesFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Calls super(p0), then activates with p0 as the one argument of the managed constructor.
	 */
	public OrderSignaturesFragment (int p0)
	{
		super (p0);
		if (getClass () == OrderSignaturesFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.OrderSignaturesFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { p0 });
	}

	/**
	 * The first call allocates the list, and each later call appends, keeping every object
	 * reachable.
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
