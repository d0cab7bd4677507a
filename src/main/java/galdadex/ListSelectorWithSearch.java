/*
 * Activity based on BaseCoreCompatActivity whose lifecycle work runs in a managed peer. The static
 * block registers onCreate and onDestroy with the Mono runtime, and each constructor activates the
 * peer. Android calls onCreate before onDestroy, and each forwards directly to native code.
 */
package galdadex;

public class ListSelectorWithSearch
	extends crc64f2fca119b017da2c.BaseCoreCompatActivity
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"";
		mono.android.Runtime.register ("Mobile.Core.Forms.Droid.ListSelectorWithSearch, Mobile.Core.Forms.Droid", ListSelectorWithSearch.class, __md_methods);
	}


	public ListSelectorWithSearch ()
	{
		super ();
		if (getClass () == ListSelectorWithSearch.class) {
			mono.android.TypeManager.Activate ("Mobile.Core.Forms.Droid.ListSelectorWithSearch, Mobile.Core.Forms.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * contentLayoutId is passed both to the Java base and, typed as a managed 32-bit integer, to
	 * the managed constructor.
	 */
	public ListSelectorWithSearch (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == ListSelectorWithSearch.class) {
			mono.android.TypeManager.Activate ("Mobile.Core.Forms.Droid.ListSelectorWithSearch, Mobile.Core.Forms.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
		}
	}


	public void onCreate (android.os.Bundle savedInstanceState)
	{
		// savedInstanceState is null on a first launch and holds saved state when the activity is
		// recreated; it is passed on unchanged.
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);


	public void onDestroy ()
	{
		n_onDestroy ();
	}

	private native void n_onDestroy ();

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
