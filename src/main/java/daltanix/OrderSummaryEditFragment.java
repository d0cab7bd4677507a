/*
 * Registers this class with mono.android.Runtime and activates a managed peer from either
 * constructor. It keeps a growable list of strong references that can be emptied on request.
 */
package daltanix;

public class OrderSummaryEditFragment
	extends crc641c4c52e7cfb74d5f.SMBaseClosableFragment_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// The method list passed at registration is the empty string assigned just above.
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.OrderSummaryEditFragment, Servman.Mobile.Droid", OrderSummaryEditFragment.class, __md_methods);
	}


	public OrderSummaryEditFragment ()
	{
		super ();
		// Activation follows super so that the superclass is fully constructed before the peer
		// attaches.
		if (getClass () == OrderSummaryEditFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.OrderSummaryEditFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	public OrderSummaryEditFragment (int p0)
	{
		super (p0);
		if (getClass () == OrderSummaryEditFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.OrderSummaryEditFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { p0 });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// No list exists until something is added, so monodroidClearReferences must handle a null
		// field.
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
