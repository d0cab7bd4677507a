/*
 * Concrete modal bottom-sheet fragment peer. It adds no Java overrides, so its view creation and
 * dismissal go through the inherited forwarding methods to managed code. A no-argument
 * construction or one with a content layout id registers and activates the matching managed
 * instance when this exact class is built.
 */
package pelrato;

public class ModalDialogFragment_1
	extends pelrato.BaseModalDialogFragment_1
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Mobile.Core.Common.Droid.Services.ActionSheet.BottomSheets.ModalDialogFragment`1, Mobile.Core.Common.Droid", ModalDialogFragment_1.class, __md_methods);
	}


	public ModalDialogFragment_1 ()
	{
		super ();
		// The type check keeps activation to one place, so that a subclass can activate its own
		// managed type without creating this class's managed object as well.
		if (getClass () == ModalDialogFragment_1.class) {
			mono.android.TypeManager.Activate ("Mobile.Core.Common.Droid.Services.ActionSheet.BottomSheets.ModalDialogFragment`1, Mobile.Core.Common.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public ModalDialogFragment_1 (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == ModalDialogFragment_1.class) {
			// The argument array holds the boxed layout id, matching the single Int32 parameter
			// named in the descriptor.
			mono.android.TypeManager.Activate ("Mobile.Core.Common.Droid.Services.ActionSheet.BottomSheets.ModalDialogFragment`1, Mobile.Core.Common.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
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
