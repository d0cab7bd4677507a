/*
 * Registers this class with mono.android.Runtime on first use, activates a managed peer after
 * super in each constructor, and keeps objects supplied by the peer reachable through refList
 * until cleared.
 */
package daltanix;

public class OrderSummaryRequestFragment
	extends crc641c4c52e7cfb74d5f.SMBaseClosableFragment_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.OrderSummaryRequestFragment, Servman.Mobile.Droid", OrderSummaryRequestFragment.class, __md_methods);
	}


	public OrderSummaryRequestFragment ()
	{
		super ();
		// The empty signature string with no arguments matches the peer's parameterless
		// constructor.
		if (getClass () == OrderSummaryRequestFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.OrderSummaryRequestFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	public OrderSummaryRequestFragment (int p0)
	{
		super (p0);
		// The int is passed twice: once to super and once to the peer through the argument array.
		if (getClass () == OrderSummaryRequestFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.OrderSummaryRequestFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { p0 });
	}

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
		// Calling this before any add is harmless because the null check skips the clear.
		if (refList != null)
			refList.clear ();
	}
}
