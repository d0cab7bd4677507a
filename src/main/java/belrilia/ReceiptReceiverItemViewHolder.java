/*
 * Java peer of a managed view holder. The static block binds this class to the named managed type
 * once, and each construction around a row view then brings up the managed object it represents.
 */
package belrilia;

public class ReceiptReceiverItemViewHolder
	extends crc643b851144f2484e9c.BaseItemViewHolder_1
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Servman.Mobile.Droid.ViewHolders.ReceiptReceiverItemViewHolder, Servman.Mobile.Droid", ReceiptReceiverItemViewHolder.class, __md_methods);
	}


	public ReceiptReceiverItemViewHolder (android.view.View view)
	{
		super (view);
		if (getClass () == ReceiptReceiverItemViewHolder.class) {
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.ViewHolders.ReceiptReceiverItemViewHolder, Servman.Mobile.Droid", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
		}
	}

	private java.util.ArrayList refList;
	/**
	 * Keeps the given Java objects strongly reachable for the managed side. The list is created on
	 * the first add, accepts duplicates and null, and clearing it empties it without discarding
	 * it.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
