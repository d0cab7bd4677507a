/*
 * Drawer-aware fragment peer whose static block registers the managed type and whose constructors
 * activate it. References added later are held in a list until cleared.
 */
package syralor;

import java.util.ArrayList;

import mono.android.TypeManager;

public class PurchaseOrdersFragment
	extends crc641c4c52e7cfb74d5f.DrawerAwareBaseFragment_1
{
	public static final String __md_methods = 
		"";
	static {
		// The empty method table leaves nothing to bind except the class-to-type mapping.
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.Dashboard.Home.PurchaseOrdersFragment, Servman.Mobile.Droid", PurchaseOrdersFragment.class, __md_methods);
	}

	private ArrayList refList;
	public PurchaseOrdersFragment ()
	{
		// The check limits activation to objects whose runtime class is exactly this one.
		if (getClass () == PurchaseOrdersFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Dashboard.Home.PurchaseOrdersFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The int is given to super and reused as the managed constructor argument of type Int32.
	 */
	public PurchaseOrdersFragment (int p0)
	{
		super (p0);
		if (getClass () == PurchaseOrdersFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Dashboard.Home.PurchaseOrdersFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { p0 });
	}

	/**
	 * The list is allocated on the first add; each object stays strongly reachable until
	 * monodroidClearReferences runs.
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
