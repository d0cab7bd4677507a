/*
 * Extends CreditCardBaseWebViewFragment_1. It registers with mono.android.Runtime on first use,
 * activates a managed peer after super in both constructors, and keeps added objects reachable
 * through refList.
 */
package daltanix;

public class WebViewPaymentFragment
	extends crc641c4c52e7cfb74d5f.CreditCardBaseWebViewFragment_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.WebViewPaymentFragment, Servman.Mobile.Droid", WebViewPaymentFragment.class, __md_methods);
	}


	public WebViewPaymentFragment ()
	{
		super ();
		// Activation happens only for exact instances of this class; the empty signature selects
		// the no-argument peer constructor.
		if (getClass () == WebViewPaymentFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.WebViewPaymentFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	public WebViewPaymentFragment (int p0)
	{
		super (p0);
		if (getClass () == WebViewPaymentFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.WebViewPaymentFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { p0 });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Entries accumulate, duplicates included, until monodroidClearReferences empties the
		// list.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		// The list object survives clearing, so later adds reuse it.
		if (refList != null)
			refList.clear ();
	}
}
