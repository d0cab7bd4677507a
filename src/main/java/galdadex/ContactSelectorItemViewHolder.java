/*
 * Java-side RecyclerView view holder whose logic sits in a paired managed object. Loading the
 * class registers it with the Mono runtime with no overridden methods, and the constructor
 * activates the managed peer for the given row view.
 */
package galdadex;

public class ContactSelectorItemViewHolder
	extends androidx.recyclerview.widget.RecyclerView.ViewHolder
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Mobile.Core.Forms.Droid.ContactSelectorItemViewHolder, Mobile.Core.Forms.Droid", ContactSelectorItemViewHolder.class, __md_methods);
	}


	public ContactSelectorItemViewHolder (android.view.View view)
	{
		super (view);
		// Only an instance of exactly this class activates this managed type; a subclass skips the
		// call so that its own constructor activates its own peer.
		if (getClass () == ContactSelectorItemViewHolder.class) {
			mono.android.TypeManager.Activate ("Mobile.Core.Forms.Droid.ContactSelectorItemViewHolder, Mobile.Core.Forms.Droid", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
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
