/*
 * Registers this class with mono.android.Runtime when it is first used, and makes each new
 * instance activate a managed peer. The int constructor forwards its argument both to super and to
 * the peer. refList keeps objects passed in alive.
 */
package daltanix;

public class OrderSummaryEditContactFragment
	extends crc641c4c52e7cfb74d5f.SMBaseClosableFragment_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.OrderSummaryEditContactFragment, Servman.Mobile.Droid", OrderSummaryEditContactFragment.class, __md_methods);
	}


	public OrderSummaryEditContactFragment ()
	{
		super ();
		// A subclass fails this equality test and skips activation here, leaving activation to its
		// own constructor.
		if (getClass () == OrderSummaryEditContactFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.OrderSummaryEditContactFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	public OrderSummaryEditContactFragment (int p0)
	{
		super (p0);
		// p0 is boxed into the argument array and described by the "System.Int32" signature so the
		// peer can match its int constructor.
		if (getClass () == OrderSummaryEditContactFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.OrderSummaryEditContactFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { p0 });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily on the first add; before then, clearing does nothing.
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
