package crc64f2fca119b017da2c;

/**
 * Java base of the app's managed list adapters. The item count, like view holder creation and
 * binding in the subclasses, is answered on the managed side.
 */
public abstract class BaseCoreListAdapter_1
	extends androidx.recyclerview.widget.RecyclerView.Adapter
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// The item count is the base's own entry; the adapters' tables list only their own methods.
		__md_methods = 
			"n_getItemCount:()I:GetGetItemCountHandler\n" +
			"";
		mono.android.Runtime.register ("Mobile.Core.Common.Droid.BaseCoreListAdapter`1, Mobile.Core.Common.Droid", BaseCoreListAdapter_1.class, __md_methods);
	}


	public BaseCoreListAdapter_1 ()
	{
		super ();
	}


	public int getItemCount ()
	{
		return n_getItemCount ();
	}

	private native int n_getItemCount ();
}
