/*
 * Adapter that fills a RecyclerView of form templates through a managed peer. The static block
 * registers the class and its create and bind callbacks with the Mono runtime. Each constructor
 * activates the peer after the Java base is built. RecyclerView calls onCreateViewHolder to get a
 * holder for a view type, then onBindViewHolder to fill it for a position, and both forward
 * directly to native methods.
 */
package galdadex;

public class FormTemplateListAdapter
	extends crc64f2fca119b017da2c.BaseCoreListAdapter_1
{
	public static final String __md_methods;
	static {
		// Each line pairs a native method and its JNI signature with the managed handler getter
		// that binds it; only the two methods listed here get native bindings.
		__md_methods = 
			"n_onBindViewHolder:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_IHandler\n" +
			"n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n" +
			"";
		mono.android.Runtime.register ("Mobile.Core.Forms.Droid.FormTemplateListAdapter, Mobile.Core.Forms.Droid", FormTemplateListAdapter.class, __md_methods);
	}


	public FormTemplateListAdapter ()
	{
		super ();
		if (getClass () == FormTemplateListAdapter.class) {
			// Empty parameter types and an empty argument array select the managed constructor
			// that takes no parameters.
			mono.android.TypeManager.Activate ("Mobile.Core.Forms.Droid.FormTemplateListAdapter, Mobile.Core.Forms.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public FormTemplateListAdapter (android.content.Context context)
	{
		super ();
		if (getClass () == FormTemplateListAdapter.class) {
			mono.android.TypeManager.Activate ("Mobile.Core.Forms.Droid.FormTemplateListAdapter, Mobile.Core.Forms.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
		}
	}


	public void onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position)
	{
		n_onBindViewHolder (holder, position);
	}

	private native void n_onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position);


	public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder (android.view.ViewGroup parent, int viewType)
	{
		// RecyclerView stores whatever holder this returns and later passes it back to
		// onBindViewHolder.
		return n_onCreateViewHolder (parent, viewType);
	}

	private native androidx.recyclerview.widget.RecyclerView.ViewHolder n_onCreateViewHolder (android.view.ViewGroup parent, int viewType);

	private java.util.ArrayList refList;
	/**
	 * Appends to a list that is created on demand, so each added object stays strongly referenced
	 * until the list is cleared.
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
