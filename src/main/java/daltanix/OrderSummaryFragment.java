/*
 * Extends SMBaseBaseFragment_1 rather than the closable base. It still registers with
 * mono.android.Runtime, activates its managed peer on construction, and pins objects in refList.
 */
package daltanix;

public class OrderSummaryFragment
	extends crc641c4c52e7cfb74d5f.SMBaseBaseFragment_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.OrderSummaryFragment, Servman.Mobile.Droid", OrderSummaryFragment.class, __md_methods);
	}


	public OrderSummaryFragment ()
	{
		super ();
		// Only an instance whose class is exactly this one triggers activation; subclasses
		// activate under their own name.
		if (getClass () == OrderSummaryFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.OrderSummaryFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	public OrderSummaryFragment (int p0)
	{
		super (p0);
		if (getClass () == OrderSummaryFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.OrderSummaryFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { p0 });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// The same object can be added repeatedly, and each add grows the list by one entry.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		// Clear empties the list but keeps it allocated for later adds.
		if (refList != null)
			refList.clear ();
	}
}
