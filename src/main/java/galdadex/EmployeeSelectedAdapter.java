/*
 * RecyclerView adapter for selected employees, with its behavior supplied by a managed peer.
 * Loading the class registers the class and its bind and create callbacks with the Mono runtime.
 * Either constructor creates the peer only for an exact instance of this class. The two
 * RecyclerView overrides forward their arguments unchanged to native methods, and RecyclerView
 * calls create for a view type before bind for a position.
 */
package galdadex;

public class EmployeeSelectedAdapter
	extends crc64f2fca119b017da2c.BaseCoreListAdapter_1
{
	public static final String __md_methods;
	static {
		// One entry per native method, each in the form name:JNI signature:handler getter, ended
		// by a newline. The final empty string only closes the concatenation.
		__md_methods = 
			"n_onBindViewHolder:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_IHandler\n" +
			"n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n" +
			"";
		mono.android.Runtime.register ("Mobile.Core.Forms.Droid.EmployeeSelectedAdapter, Mobile.Core.Forms.Droid", EmployeeSelectedAdapter.class, __md_methods);
	}


	public EmployeeSelectedAdapter ()
	{
		super ();
		if (getClass () == EmployeeSelectedAdapter.class) {
			// An empty type list with an empty argument array makes the runtime use the managed
			// constructor that takes no parameters.
			mono.android.TypeManager.Activate ("Mobile.Core.Forms.Droid.EmployeeSelectedAdapter, Mobile.Core.Forms.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public EmployeeSelectedAdapter (android.content.Context context)
	{
		super ();
		if (getClass () == EmployeeSelectedAdapter.class) {
			mono.android.TypeManager.Activate ("Mobile.Core.Forms.Droid.EmployeeSelectedAdapter, Mobile.Core.Forms.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
		}
	}


	public void onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position)
	{
		// position is the adapter index RecyclerView wants shown. The managed handler fills the
		// holder that onCreateViewHolder returned earlier, or a recycled one.
		n_onBindViewHolder (holder, position);
	}

	private native void n_onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position);


	public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder (android.view.ViewGroup parent, int viewType)
	{
		return n_onCreateViewHolder (parent, viewType);
	}

	private native androidx.recyclerview.widget.RecyclerView.ViewHolder n_onCreateViewHolder (android.view.ViewGroup parent, int viewType);

	/**
	 * Null until the first reference is added. monodroidClearReferences checks for null, so
	 * clearing before any add does nothing.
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
