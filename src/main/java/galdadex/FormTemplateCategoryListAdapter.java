/*
 * Adapter for a RecyclerView list of form template categories, with creation and binding done in a
 * managed peer. The static block registers the class and its two native callbacks with the Mono
 * runtime, and every constructor activates the peer only for an exact instance of this class. When
 * RecyclerView needs a new row it calls onCreateViewHolder, and when it shows a position it calls
 * onBindViewHolder. Each forwards its arguments to a native method whose binding comes from the
 * registration string.
 */
package galdadex;

public class FormTemplateCategoryListAdapter
	extends crc64f2fca119b017da2c.BaseCoreListAdapter_1
{
	public static final String __md_methods;
	static {
		// Newline-separated entries, each giving a native method name, its JNI signature and the
		// managed handler getter, joined by colons.
		__md_methods = 
			"n_onBindViewHolder:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_IHandler\n" +
			"n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n" +
			"";
		mono.android.Runtime.register ("Mobile.Core.Forms.Droid.FormTemplateCategoryListAdapter, Mobile.Core.Forms.Droid", FormTemplateCategoryListAdapter.class, __md_methods);
	}


	public FormTemplateCategoryListAdapter ()
	{
		super ();
		if (getClass () == FormTemplateCategoryListAdapter.class) {
			mono.android.TypeManager.Activate ("Mobile.Core.Forms.Droid.FormTemplateCategoryListAdapter, Mobile.Core.Forms.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public FormTemplateCategoryListAdapter (android.content.Context context)
	{
		super ();
		if (getClass () == FormTemplateCategoryListAdapter.class) {
			// Activation passes the context as the only argument, matched to the managed
			// constructor through the listed parameter type.
			mono.android.TypeManager.Activate ("Mobile.Core.Forms.Droid.FormTemplateCategoryListAdapter, Mobile.Core.Forms.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
		}
	}


	public void onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position)
	{
		// The managed handler receives the holder and position unchanged. Any range check on
		// position is left to that side.
		n_onBindViewHolder (holder, position);
	}

	private native void n_onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position);


	public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder (android.view.ViewGroup parent, int viewType)
	{
		return n_onCreateViewHolder (parent, viewType);
	}

	private native androidx.recyclerview.widget.RecyclerView.ViewHolder n_onCreateViewHolder (android.view.ViewGroup parent, int viewType);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Lazily allocates the list and keeps obj strongly reachable from Java until
		// monodroidClearReferences runs.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
