/*
 * Ties this Java fragment class to the managed type named in its registration string through the
 * Mono runtime, so Java-side instances get a managed counterpart; all fragment behavior comes from
 * the closable base, and this class adds only activation and a list of held references.
 */
package solnevex;

public class CreateOrEditOrderSystemFragment
	extends crc641c4c52e7cfb74d5f.SMBaseClosableFragment_1
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.Order.Systems.CreateOrEditOrderSystemFragment, Servman.Mobile.Droid", CreateOrEditOrderSystemFragment.class, __md_methods);
	}


	public CreateOrEditOrderSystemFragment ()
	{
		super ();
		// Activation runs only when this exact class is being built; for a subclass the check
		// fails and the subclass constructor activates instead, so no object is activated twice.
		if (getClass () == CreateOrEditOrderSystemFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Systems.CreateOrEditOrderSystemFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	public CreateOrEditOrderSystemFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == CreateOrEditOrderSystemFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Systems.CreateOrEditOrderSystemFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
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
