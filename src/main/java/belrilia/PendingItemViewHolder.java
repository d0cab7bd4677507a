/*
 * Java peer for a managed list-item view holder. Loading the class registers it against the named
 * managed type, and building it around a row view creates the matching managed object.
 */
package belrilia;

public class PendingItemViewHolder
	extends crc643b851144f2484e9c.BaseItemViewHolder_1
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Servman.Mobile.Droid.ViewHolders.PendingItemViewHolder, Servman.Mobile.Droid", PendingItemViewHolder.class, __md_methods);
	}


	public PendingItemViewHolder (android.view.View view)
	{
		super (view);
		// Only a direct instance activates its managed peer here; a subclass fails this test and
		// activates its own type in its own constructor.
		if (getClass () == PendingItemViewHolder.class) {
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.ViewHolders.PendingItemViewHolder, Servman.Mobile.Droid", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
		}
	}

	private java.util.ArrayList refList;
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
