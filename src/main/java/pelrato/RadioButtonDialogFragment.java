/*
 * Java peer of a managed modal fragment that presents radio-button choices in a bottom sheet. It
 * declares no overrides of its own, so lifecycle calls reach managed code through the base sheet
 * fragment's native stubs. Each constructor activates this exact type's managed object.
 */
package pelrato;

public class RadioButtonDialogFragment
	extends pelrato.BaseModalDialogFragment_1
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Registers the class with an empty method table, so every managed callback this fragment
		// gets comes through the inherited overrides.
		mono.android.Runtime.register ("Mobile.Core.Common.Droid.Services.ActionSheet.BottomSheets.RadioButtonDialogFragment, Mobile.Core.Common.Droid", RadioButtonDialogFragment.class, __md_methods);
	}


	public RadioButtonDialogFragment ()
	{
		super ();
		if (getClass () == RadioButtonDialogFragment.class) {
			mono.android.TypeManager.Activate ("Mobile.Core.Common.Droid.Services.ActionSheet.BottomSheets.RadioButtonDialogFragment, Mobile.Core.Common.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public RadioButtonDialogFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == RadioButtonDialogFragment.class) {
			// A layout id passed here has already gone up the chain to the Fragment base before
			// the managed object is created.
			mono.android.TypeManager.Activate ("Mobile.Core.Common.Droid.Services.ActionSheet.BottomSheets.RadioButtonDialogFragment, Mobile.Core.Common.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Added objects remain referenced until monodroidClearReferences is called.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
