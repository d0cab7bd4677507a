/*
 * Concrete item detail-edit fragment at the bottom of the item branch, registered with the Mono
 * runtime; its constructors activate the paired managed object only after every base constructor
 * has run.
 */
package zalterex;

public class OrderItemDetailEditFragment
	extends zalterex.BaseItemDetailEditFragment_1
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.Order.Items.Details.OrderItemDetailEditFragment, Servman.Mobile.Droid", OrderItemDetailEditFragment.class, __md_methods);
	}


	public OrderItemDetailEditFragment ()
	{
		super ();
		if (getClass () == OrderItemDetailEditFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Items.Details.OrderItemDetailEditFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	public OrderItemDetailEditFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// The int is boxed into the Object array as an Integer, matching the single Int32 entry in
		// the type string so the runtime picks the one-argument managed constructor.
		if (getClass () == OrderItemDetailEditFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Items.Details.OrderItemDetailEditFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
	}

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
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
