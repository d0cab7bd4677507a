/*
 * Java-side peer that lets a .NET listener receive the precision chosen in the precision picker.
 * The static block registers this class with the Mono runtime once, the constructor creates the
 * paired .NET object, and onPrecisionPicked hands each picked value across through its native
 * method.
 */
package mono.com.pspdfkit.ui.inspector.views;

public class PrecisionPickerInspectorView_PrecisionPickerListenerImplementor
		implements
			mono.android.IGCUserPeer,
			com.pspdfkit.ui.inspector.views.PrecisionPickerInspectorView.PrecisionPickerListener
{
/** @hide */
	public static final String __md_methods = 
			"n_onPrecisionPicked:(Lcom/pspdfkit/annotations/measurements/MeasurementPrecision;)V:GetOnPrecisionPicked_Lcom_pspdfkit_annotations_measurements_MeasurementPrecision_Handler:PSPDFKit.UI.Inspector.Views.PrecisionPickerInspectorView/IPrecisionPickerListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"";
	static {
		mono.android.Runtime.register ("PSPDFKit.UI.Inspector.Views.PrecisionPickerInspectorView+IPrecisionPickerListenerImplementor, PSPDFKit.dotnet.Android", PrecisionPickerInspectorView_PrecisionPickerListenerImplementor.class, __md_methods);
	}


	public PrecisionPickerInspectorView_PrecisionPickerListenerImplementor ()
	{
		super ();
		// Only a direct instance of this class triggers creation of the .NET peer from here. The
		// empty signature and empty argument array ask for a .NET constructor that takes no
		// arguments.
		if (getClass () == PrecisionPickerInspectorView_PrecisionPickerListenerImplementor.class)
			mono.android.TypeManager.Activate ("PSPDFKit.UI.Inspector.Views.PrecisionPickerInspectorView+IPrecisionPickerListenerImplementor, PSPDFKit.dotnet.Android", "", this, new java.lang.Object[] {  });
	}


	public void onPrecisionPicked (com.pspdfkit.annotations.measurements.MeasurementPrecision p0)
	{
		n_onPrecisionPicked (p0);
	}

	private native void n_onPrecisionPicked (com.pspdfkit.annotations.measurements.MeasurementPrecision p0);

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
