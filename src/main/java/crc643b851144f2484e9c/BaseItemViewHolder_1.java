package crc643b851144f2484e9c;

/**
 * Java base of the app's managed view holders; each subclass registers and activates its own
 * managed type.
 */
public abstract class BaseItemViewHolder_1
	extends androidx.recyclerview.widget.RecyclerView.ViewHolder
	implements
		mono.android.IGCUserPeer
{

	public BaseItemViewHolder_1 (android.view.View view)
	{
		super (view);
	}
}
