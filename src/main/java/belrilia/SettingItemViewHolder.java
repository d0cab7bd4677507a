/*
 * Java peer for a managed view holder: class loading registers the managed type, and each
 * construction with a row view starts the matching managed instance.
 */
package belrilia;

public class SettingItemViewHolder
	extends crc643b851144f2484e9c.BaseItemViewHolder_1
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Runs once at class load, before any constructor, so the binding exists before Activate
		// needs it; the empty method table routes no Java methods to managed code.
		mono.android.Runtime.register ("Servman.Mobile.Droid.ViewHolders.SettingItemViewHolder, Servman.Mobile.Droid", SettingItemViewHolder.class, __md_methods);
	}


	public SettingItemViewHolder (android.view.View view)
	{
		super (view);
		if (getClass () == SettingItemViewHolder.class) {
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.ViewHolders.SettingItemViewHolder, Servman.Mobile.Droid", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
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
