/*
 * Registers this class with mono.android.Runtime and, on construction, activates its managed peer
 * through mono.android.TypeManager. It holds strong references to objects the peer asks it to keep
 * until they are cleared.
 */
package almeto;

public class OrderEditDocumentFragment
	extends crc641c4c52e7cfb74d5f.SMBaseClosableFragment_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.Order.Documents.OrderEditDocumentFragment, Servman.Mobile.Droid", OrderEditDocumentFragment.class, __md_methods);
	}


	public OrderEditDocumentFragment ()
	{
		super ();
		// The empty signature string and the empty argument array select the peer's parameterless
		// constructor.
		if (getClass () == OrderEditDocumentFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Documents.OrderEditDocumentFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	public OrderEditDocumentFragment (int p0)
	{
		super (p0);
		if (getClass () == OrderEditDocumentFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Documents.OrderEditDocumentFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { p0 });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// ArrayList keeps duplicates, so an object added twice is stored twice until the next
		// clear.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		// Clearing before any add finds a null list and does nothing; after that, the emptied list
		// is reused rather than replaced.
		if (refList != null)
			refList.clear ();
	}
}
