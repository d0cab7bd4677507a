/*
 * Couples this class to a managed peer: static initialization registers the type, both
 * constructors activate the peer once super has run, and refList pins objects handed over through
 * monodroidAddReference.
 */
package daltanix;

public class OrderSummaryContractFragment
	extends crc641c4c52e7cfb74d5f.SMBaseClosableFragment_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Static initialization finishes before any constructor body, so the type is always
		// registered before TypeManager.Activate is called for it.
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.OrderSummaryContractFragment, Servman.Mobile.Droid", OrderSummaryContractFragment.class, __md_methods);
	}


	public OrderSummaryContractFragment ()
	{
		super ();
		if (getClass () == OrderSummaryContractFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.OrderSummaryContractFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	public OrderSummaryContractFragment (int p0)
	{
		super (p0);
		if (getClass () == OrderSummaryContractFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.OrderSummaryContractFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { p0 });
	}

	/**
	 * Each object stored here stays reachable until monodroidClearReferences empties the list or
	 * this instance itself becomes unreachable.
	 */
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
