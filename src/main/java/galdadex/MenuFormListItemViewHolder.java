/*
 * View holder for one menu form list row whose logic is carried by a managed peer. Class loading
 * registers it with the Mono runtime with no methods, and the constructor activates the peer for
 * the given view.
 */
package galdadex;

public class MenuFormListItemViewHolder
	extends androidx.recyclerview.widget.RecyclerView.ViewHolder
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Mobile.Core.Forms.Droid.MenuFormListItemViewHolder, Mobile.Core.Forms.Droid", MenuFormListItemViewHolder.class, __md_methods);
	}


	public MenuFormListItemViewHolder (android.view.View view)
	{
		super (view);
		if (getClass () == MenuFormListItemViewHolder.class) {
			mono.android.TypeManager.Activate ("Mobile.Core.Forms.Droid.MenuFormListItemViewHolder, Mobile.Core.Forms.Droid", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
		}
	}

	private java.util.ArrayList refList;
	/**
	 * Lazily creates the reference list and appends obj, so it stays strongly reachable until
	 * monodroidClearReferences empties the list.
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
