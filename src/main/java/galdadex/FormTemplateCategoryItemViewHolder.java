/*
 * View holder for one form template category row, backed by a managed peer. Class loading
 * registers it with the Mono runtime with an empty method list, and the constructor activates the
 * peer for the row view.
 */
package galdadex;

public class FormTemplateCategoryItemViewHolder
	extends androidx.recyclerview.widget.RecyclerView.ViewHolder
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Mobile.Core.Forms.Droid.FormTemplateCategoryItemViewHolder, Mobile.Core.Forms.Droid", FormTemplateCategoryItemViewHolder.class, __md_methods);
	}


	public FormTemplateCategoryItemViewHolder (android.view.View view)
	{
		super (view);
		// The exact-class test stops a subclass from activating this managed type; a subclass
		// activates its own peer in its own constructor.
		if (getClass () == FormTemplateCategoryItemViewHolder.class) {
			mono.android.TypeManager.Activate ("Mobile.Core.Forms.Droid.FormTemplateCategoryItemViewHolder, Mobile.Core.Forms.Droid", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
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
