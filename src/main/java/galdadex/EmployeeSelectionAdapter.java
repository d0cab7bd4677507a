/*
 * Adapter that lets a RecyclerView show an employee selection list, with its work done by a
 * managed peer. The static block registers the class and its two callbacks with the Mono runtime,
 * and each constructor activates the peer once the Java base is built. RecyclerView calls
 * onCreateViewHolder for each new row view type and onBindViewHolder for each position it
 * displays. Both hand their arguments straight to native methods.
 */
package galdadex;

public class EmployeeSelectionAdapter
	extends crc64f2fca119b017da2c.BaseCoreListAdapter_1
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onBindViewHolder:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_IHandler\n" +
			"n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n" +
			"";
		// Runs once when the class is loaded, before any constructor, so the native methods are
		// bound before RecyclerView can call them.
		mono.android.Runtime.register ("Mobile.Core.Forms.Droid.EmployeeSelectionAdapter, Mobile.Core.Forms.Droid", EmployeeSelectionAdapter.class, __md_methods);
	}


	public EmployeeSelectionAdapter ()
	{
		super ();
		if (getClass () == EmployeeSelectionAdapter.class) {
			mono.android.TypeManager.Activate ("Mobile.Core.Forms.Droid.EmployeeSelectionAdapter, Mobile.Core.Forms.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * The context is not passed to the Java base. It reaches only the managed constructor whose
	 * single parameter matches the Context type named here.
	 */
	public EmployeeSelectionAdapter (android.content.Context context)
	{
		super ();
		if (getClass () == EmployeeSelectionAdapter.class) {
			mono.android.TypeManager.Activate ("Mobile.Core.Forms.Droid.EmployeeSelectionAdapter, Mobile.Core.Forms.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
		}
	}


	public void onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position)
	{
		n_onBindViewHolder (holder, position);
	}

	private native void n_onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position);


	public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder (android.view.ViewGroup parent, int viewType)
	{
		// The returned holder comes entirely from the managed side. This method adds no caching or
		// checks.
		return n_onCreateViewHolder (parent, viewType);
	}

	private native androidx.recyclerview.widget.RecyclerView.ViewHolder n_onCreateViewHolder (android.view.ViewGroup parent, int viewType);

	private java.util.ArrayList refList;
	/**
	 * Creates the list on first use and appends obj. Duplicates are kept, and each added object
	 * stays strongly referenced until the next clear.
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
