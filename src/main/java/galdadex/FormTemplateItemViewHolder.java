/*
 * View holder for a single form template row whose logic lives in a managed object. Loading the
 * class registers it with no method entries, and the constructor creates the managed peer after
 * storing the view.
 */
package galdadex;

public class FormTemplateItemViewHolder
	extends androidx.recyclerview.widget.RecyclerView.ViewHolder
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Mobile.Core.Forms.Droid.FormTemplateItemViewHolder, Mobile.Core.Forms.Droid", FormTemplateItemViewHolder.class, __md_methods);
	}


	public FormTemplateItemViewHolder (android.view.View view)
	{
		super (view);
		if (getClass () == FormTemplateItemViewHolder.class) {
			mono.android.TypeManager.Activate ("Mobile.Core.Forms.Droid.FormTemplateItemViewHolder, Mobile.Core.Forms.Droid", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
		}
	}

	/**
	 * Strong Java references held for the peer. The list is created on the first add and emptied,
	 * not discarded, on clear.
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
