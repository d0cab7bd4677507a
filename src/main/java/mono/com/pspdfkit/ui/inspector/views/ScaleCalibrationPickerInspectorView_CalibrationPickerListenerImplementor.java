/*
 * Java peer through which a .NET listener learns the calibration value and target unit chosen in
 * the scale calibration picker. Loading the class registers it and its one native method with the
 * Mono runtime. Construction activates the matching .NET type, and each onScaleCalibrationPicked
 * call is passed straight across.
 */
package mono.com.pspdfkit.ui.inspector.views;

public class ScaleCalibrationPickerInspectorView_CalibrationPickerListenerImplementor
		implements
			mono.android.IGCUserPeer,
			com.pspdfkit.ui.inspector.views.ScaleCalibrationPickerInspectorView.CalibrationPickerListener
{
/** @hide */
	public static final String __md_methods = 
			"n_onScaleCalibrationPicked:(Ljava/lang/Float;Lcom/pspdfkit/annotations/measurements/Scale$UnitTo;)V:GetOnScaleCalibrationPicked_Ljava_lang_Float_Lcom_pspdfkit_annotations_measurements_Scale_UnitTo_Handler:PSPDFKit.UI.Inspector.Views.ScaleCalibrationPickerInspectorView/ICalibrationPickerListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"";
	static {
		mono.android.Runtime.register ("PSPDFKit.UI.Inspector.Views.ScaleCalibrationPickerInspectorView+ICalibrationPickerListenerImplementor, PSPDFKit.dotnet.Android", ScaleCalibrationPickerInspectorView_CalibrationPickerListenerImplementor.class, __md_methods);
	}


	public ScaleCalibrationPickerInspectorView_CalibrationPickerListenerImplementor ()
	{
		super ();
		if (getClass () == ScaleCalibrationPickerInspectorView_CalibrationPickerListenerImplementor.class)
			mono.android.TypeManager.Activate ("PSPDFKit.UI.Inspector.Views.ScaleCalibrationPickerInspectorView+ICalibrationPickerListenerImplementor, PSPDFKit.dotnet.Android", "", this, new java.lang.Object[] {  });
	}


	public void onScaleCalibrationPicked (java.lang.Float p0, com.pspdfkit.annotations.measurements.Scale.UnitTo p1)
	{
		// Both arguments go across unchanged. The value is a boxed Float and is not unboxed here,
		// so a null value is passed on rather than failing in Java.
		n_onScaleCalibrationPicked (p0, p1);
	}

	private native void n_onScaleCalibrationPicked (java.lang.Float p0, com.pspdfkit.annotations.measurements.Scale.UnitTo p1);

	private java.util.ArrayList refList;
	/**
	 * The list is created lazily on first use, so a peer that never receives a reference allocates
	 * nothing. Each added object stays strongly reachable until the list is cleared.
	 */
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
