/*
 * Abstract bottom-sheet dialog fragment whose view creation, post-creation setup and dismissal are
 * each handed to managed code. The static block registers the managed type together with a table
 * naming the three overridden Java methods, and each override calls a native stub bound through
 * that table. Subclasses inherit these overrides and the IGCUserPeer reference list.
 */
package pelrato;

public abstract class BaseSheetDialogFragment_1
	extends com.google.android.material.bottomsheet.BottomSheetDialogFragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each line gives the Java method name, its JNI signature, and the managed member that
		// supplies the handler, separated by colons; a method must appear here for its native stub
		// to be bound.
		__md_methods = 
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onDismiss:(Landroid/content/DialogInterface;)V:GetOnDismiss_Landroid_content_DialogInterface_Handler\n" +
			"";
		mono.android.Runtime.register ("Mobile.Core.Common.Droid.Services.ActionSheet.BottomSheets.BaseSheetDialogFragment`1, Mobile.Core.Common.Droid", BaseSheetDialogFragment_1.class, __md_methods);
	}


	public BaseSheetDialogFragment_1 ()
	{
		super ();
		if (getClass () == BaseSheetDialogFragment_1.class) {
			mono.android.TypeManager.Activate ("Mobile.Core.Common.Droid.Services.ActionSheet.BottomSheets.BaseSheetDialogFragment`1, Mobile.Core.Common.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public BaseSheetDialogFragment_1 (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == BaseSheetDialogFragment_1.class) {
			mono.android.TypeManager.Activate ("Mobile.Core.Common.Droid.Services.ActionSheet.BottomSheets.BaseSheetDialogFragment`1, Mobile.Core.Common.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
		}
	}


	/**
	 * The returned view comes entirely from managed code; the Java side does not call the
	 * superclass, so any default inflation of a content layout id happens only if the managed
	 * handler asks for it.
	 */
	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState)
	{
		return n_onCreateView (inflater, container, savedInstanceState);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState);


	/**
	 * Invoked by the framework after onCreateView returns a view, so managed setup here can assume
	 * that view exists.
	 */
	public void onViewCreated (android.view.View view, android.os.Bundle savedInstanceState)
	{
		n_onViewCreated (view, savedInstanceState);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle savedInstanceState);


	/**
	 * Dismissal is forwarded without calling the superclass here; whatever base dismissal handling
	 * runs is decided by the managed handler.
	 */
	public void onDismiss (android.content.DialogInterface dialog)
	{
		n_onDismiss (dialog);
	}

	private native void n_onDismiss (android.content.DialogInterface dialog);

	/**
	 * Holds objects the managed runtime asks to keep reachable from Java; created on the first
	 * add, accepting duplicates and null, and emptied in place by monodroidClearReferences.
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
