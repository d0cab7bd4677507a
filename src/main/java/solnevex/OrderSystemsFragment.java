/*
 * Java side of a child fragment whose behavior lives in its base class; constructing it activates
 * the matching managed object through the Mono runtime.
 */
package solnevex;

public class OrderSystemsFragment
	extends crc641c4c52e7cfb74d5f.SMBaseChildFragment_1
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.Order.Systems.OrderSystemsFragment, Servman.Mobile.Droid", OrderSystemsFragment.class, __md_methods);
	}


	public OrderSystemsFragment ()
	{
		super ();
		if (getClass () == OrderSystemsFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Systems.OrderSystemsFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	public OrderSystemsFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// The type string names the managed type of the single argument, so the layout id reaches
		// the managed constructor that takes one Int32.
		if (getClass () == OrderSystemsFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Systems.OrderSystemsFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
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
		// Clearing empties the list but keeps it for later adds; if nothing was ever added the
		// list is null and the call does nothing.
		if (refList != null)
			refList.clear ();
	}
}
