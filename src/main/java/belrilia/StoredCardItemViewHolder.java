/*
 * Java peer for a managed view holder, registered with its managed type at class load and
 * activated with the row view passed to its constructor.
 */
package belrilia;

public class StoredCardItemViewHolder
	extends crc643b851144f2484e9c.BaseItemViewHolder_1
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Servman.Mobile.Droid.ViewHolders.StoredCardItemViewHolder, Servman.Mobile.Droid", StoredCardItemViewHolder.class, __md_methods);
	}


	public StoredCardItemViewHolder (android.view.View view)
	{
		super (view);
		if (getClass () == StoredCardItemViewHolder.class) {
			// The second string lists the managed constructor's parameter types in order, here one
			// View, matching the one-element argument array.
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.ViewHolders.StoredCardItemViewHolder, Servman.Mobile.Droid", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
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
