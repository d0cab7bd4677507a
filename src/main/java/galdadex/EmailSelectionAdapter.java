/*
 * RecyclerView adapter whose row creation and binding are done in managed code. Loading the class
 * registers it and its two native callbacks with the Mono runtime, and each constructor activates
 * the managed peer. RecyclerView first calls onCreateViewHolder to build a holder for a view type,
 * then onBindViewHolder to fill it for a position. Both pass straight through to native methods
 * bound by those registrations.
 */
package galdadex;

public class EmailSelectionAdapter
	extends crc64f2fca119b017da2c.BaseCoreListAdapter_1
{
	public static final String __md_methods;
	static {
		// Each newline-ended entry has the form native name, colon, JNI signature, colon, managed
		// handler getter. These entries are what bind n_onCreateViewHolder and n_onBindViewHolder,
		// so a native method without an entry has nothing bound to it.
		__md_methods = 
			"n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n" +
			"n_onBindViewHolder:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_IHandler\n" +
			"";
		mono.android.Runtime.register ("Mobile.Core.Forms.Droid.EmailSelectionAdapter, Mobile.Core.Forms.Droid", EmailSelectionAdapter.class, __md_methods);
	}


	public EmailSelectionAdapter ()
	{
		super ();
		if (getClass () == EmailSelectionAdapter.class) {
			mono.android.TypeManager.Activate ("Mobile.Core.Forms.Droid.EmailSelectionAdapter, Mobile.Core.Forms.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * The context goes only to the managed constructor, which the second Activate argument selects
	 * by parameter type. The Java base gets nothing, because super is called with no arguments.
	 */
	public EmailSelectionAdapter (android.content.Context context)
	{
		super ();
		if (getClass () == EmailSelectionAdapter.class) {
			mono.android.TypeManager.Activate ("Mobile.Core.Forms.Droid.EmailSelectionAdapter, Mobile.Core.Forms.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
		}
	}


	public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder (android.view.ViewGroup parent, int viewType)
	{
		// Returns whatever holder the managed handler builds for this parent and viewType. No null
		// check is made here.
		return n_onCreateViewHolder (parent, viewType);
	}

	private native androidx.recyclerview.widget.RecyclerView.ViewHolder n_onCreateViewHolder (android.view.ViewGroup parent, int viewType);


	public void onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position)
	{
		n_onBindViewHolder (holder, position);
	}

	private native void n_onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position);

	private java.util.ArrayList refList;
	/**
	 * Adds to a lazily created list so that obj keeps a strong Java reference for as long as this
	 * adapter lives, or until monodroidClearReferences empties the list.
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
