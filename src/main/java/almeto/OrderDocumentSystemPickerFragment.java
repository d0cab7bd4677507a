/*
 * Connects this Java class to a managed peer. A static block registers it with
 * mono.android.Runtime. Each constructor calls super and then activates the peer through
 * mono.android.TypeManager. refList keeps added objects reachable while this instance lives.
 */
package almeto;

public class OrderDocumentSystemPickerFragment
	extends crc641c4c52e7cfb74d5f.SMBaseClosableFragment_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Runs once, when the class is initialized and before any constructor, and passes the
		// empty __md_methods list.
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.Order.Documents.OrderDocumentSystemPickerFragment, Servman.Mobile.Droid", OrderDocumentSystemPickerFragment.class, __md_methods);
	}


	public OrderDocumentSystemPickerFragment ()
	{
		super ();
		// The peer is activated here only when the runtime class is exactly this one, so a
		// subclass is not activated as this type.
		if (getClass () == OrderDocumentSystemPickerFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Documents.OrderDocumentSystemPickerFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	public OrderDocumentSystemPickerFragment (int p0)
	{
		super (p0);
		if (getClass () == OrderDocumentSystemPickerFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Documents.OrderDocumentSystemPickerFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { p0 });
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
		if (refList != null)
			refList.clear ();
	}
}
