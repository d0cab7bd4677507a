/*
 * Abstract Java peer sitting between the sheet dialog fragment base and concrete modal fragments.
 * It adds no Java overrides of its own, so lifecycle callbacks reach managed code through the base
 * class's forwarding methods. Its two constructors mirror the base, with or without a content
 * layout id.
 */
package pelrato;

public abstract class BaseModalDialogFragment_1
	extends pelrato.BaseSheetDialogFragment_1
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Mobile.Core.Common.Droid.Services.ActionSheet.BottomSheets.BaseModalDialogFragment`1, Mobile.Core.Common.Droid", BaseModalDialogFragment_1.class, __md_methods);
	}


	public BaseModalDialogFragment_1 ()
	{
		super ();
		if (getClass () == BaseModalDialogFragment_1.class) {
			mono.android.TypeManager.Activate ("Mobile.Core.Common.Droid.Services.ActionSheet.BottomSheets.BaseModalDialogFragment`1, Mobile.Core.Common.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * The layout id is passed straight up the constructor chain to the Fragment base, which
	 * inflates that layout when the fragment's view is created.
	 */
	public BaseModalDialogFragment_1 (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == BaseModalDialogFragment_1.class) {
			mono.android.TypeManager.Activate ("Mobile.Core.Common.Droid.Services.ActionSheet.BottomSheets.BaseModalDialogFragment`1, Mobile.Core.Common.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

	/**
	 * Per-instance list kept alive through this Java object; monodroidClearReferences empties it
	 * but keeps the list itself.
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
