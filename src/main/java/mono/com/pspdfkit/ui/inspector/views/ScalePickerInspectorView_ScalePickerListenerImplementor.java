/*
 * Java peer that relays the Scale chosen in the scale picker to a .NET listener. Registration with
 * the Mono runtime happens once in the static block, before any instance is made. Each constructed
 * instance activates its .NET counterpart, and onScalePicked then forwards every pick through the
 * native method.
 */
package mono.com.pspdfkit.ui.inspector.views;

public class ScalePickerInspectorView_ScalePickerListenerImplementor
		implements
			mono.android.IGCUserPeer,
			com.pspdfkit.ui.inspector.views.ScalePickerInspectorView.ScalePickerListener
{
/** @hide */
	public static final String __md_methods = 
			"n_onScalePicked:(Lcom/pspdfkit/annotations/measurements/Scale;)V:GetOnScalePicked_Lcom_pspdfkit_annotations_measurements_Scale_Handler:PSPDFKit.UI.Inspector.Views.ScalePickerInspectorView/IScalePickerListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"";
	static {
		// Registration supplies the method table that links n_onScalePicked to its .NET handler.
		// Doing it at class load ensures that link exists before any instance can call the native
		// method.
		mono.android.Runtime.register ("PSPDFKit.UI.Inspector.Views.ScalePickerInspectorView+IScalePickerListenerImplementor, PSPDFKit.dotnet.Android", ScalePickerInspectorView_ScalePickerListenerImplementor.class, __md_methods);
	}


	public ScalePickerInspectorView_ScalePickerListenerImplementor ()
	{
		super ();
		if (getClass () == ScalePickerInspectorView_ScalePickerListenerImplementor.class)
			mono.android.TypeManager.Activate ("PSPDFKit.UI.Inspector.Views.ScalePickerInspectorView+IScalePickerListenerImplementor, PSPDFKit.dotnet.Android", "", this, new java.lang.Object[] {  });
	}


	public void onScalePicked (com.pspdfkit.annotations.measurements.Scale p0)
	{
		n_onScalePicked (p0);
	}

	private native void n_onScalePicked (com.pspdfkit.annotations.measurements.Scale p0);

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
