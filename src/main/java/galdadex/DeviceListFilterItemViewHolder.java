/*
 * Keeps one list row view for a RecyclerView while the row's logic runs in a managed peer. The
 * static block registers the class with the Mono runtime, and the constructor builds the peer
 * after the Java base has stored the view.
 */
package galdadex;

public class DeviceListFilterItemViewHolder
	extends androidx.recyclerview.widget.RecyclerView.ViewHolder
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Mobile.Core.Forms.Droid.DeviceListFilterItemViewHolder, Mobile.Core.Forms.Droid", DeviceListFilterItemViewHolder.class, __md_methods);
	}


	public DeviceListFilterItemViewHolder (android.view.View view)
	{
		super (view);
		if (getClass () == DeviceListFilterItemViewHolder.class) {
			mono.android.TypeManager.Activate ("Mobile.Core.Forms.Droid.DeviceListFilterItemViewHolder, Mobile.Core.Forms.Droid", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
		}
	}

	/**
	 * Created lazily on the first monodroidAddReference call. It holds strong Java references, so
	 * the added objects stay reachable as long as this holder does; monodroidClearReferences
	 * empties it but keeps the list.
	 */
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
