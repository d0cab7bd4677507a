/*
 * Pairs this fragment class with the managed type named in its registration through the Mono
 * runtime; it sits directly on the base fragment class rather than the closable one and adds only
 * activation and reference tracking.
 */
package zalterex;

public class OrderWarehousesInventoryFragment
	extends crc641c4c52e7cfb74d5f.SMBaseBaseFragment_1
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Registration ties the Java class object to the managed type name so the runtime can map
		// between the two.
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.Order.Items.Details.OrderWarehousesInventoryFragment, Servman.Mobile.Droid", OrderWarehousesInventoryFragment.class, __md_methods);
	}


	public OrderWarehousesInventoryFragment ()
	{
		super ();
		if (getClass () == OrderWarehousesInventoryFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Items.Details.OrderWarehousesInventoryFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	public OrderWarehousesInventoryFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// Activation happens only after super returns, so the base part of the object is fully
		// built before the managed side is attached.
		if (getClass () == OrderWarehousesInventoryFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Items.Details.OrderWarehousesInventoryFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
	}

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is made lazily on the first add and is never set back to null afterwards.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
