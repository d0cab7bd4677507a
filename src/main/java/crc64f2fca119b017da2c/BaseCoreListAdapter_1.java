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
