/*
 * Registers this subclass of SMBaseChildFragment_1 with mono.android.Runtime on first use. Each
 * construction activates a managed peer with a matching constructor signature, and objects given
 * to monodroidAddReference are held in refList.
 */
package almeto;

public class OrderDocumentsFragment
	extends crc641c4c52e7cfb74d5f.SMBaseChildFragment_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.Order.Documents.OrderDocumentsFragment, Servman.Mobile.Droid", OrderDocumentsFragment.class, __md_methods);
	}


	public OrderDocumentsFragment ()
	{
		super ();
		if (getClass () == OrderDocumentsFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Documents.OrderDocumentsFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	public OrderDocumentsFragment (int p0)
	{
		super (p0);
		// The "System.Int32" signature and the one-element array carry p0, so the peer gets the
		// same int that was already passed to super.
		if (getClass () == OrderDocumentsFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Documents.OrderDocumentsFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { p0 });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first add, so an instance that never stores a reference
		// allocates none.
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
