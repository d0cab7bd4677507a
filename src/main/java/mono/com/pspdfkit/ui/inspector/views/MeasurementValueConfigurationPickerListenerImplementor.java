/*
 * Forwards measurement-value configuration picks to a managed listener object. The class registers
 * its single native method on load and activates its managed peer when constructed directly. Each
 * onConfigurationPicked call hands over the configuration object reference as it is.
 */
package mono.com.pspdfkit.ui.inspector.views;

public class MeasurementValueConfigurationPickerListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.pspdfkit.ui.inspector.views.MeasurementValueConfigurationPickerListener
{
	public static final String __md_methods;
	static {
		// Unlike the other listeners, the invoker type here is not nested in a view type, because
		// the Java listener interface is itself top-level.
		__md_methods = 
			"n_onConfigurationPicked:(Lcom/pspdfkit/annotations/measurements/MeasurementValueConfiguration;)V:GetOnConfigurationPicked_Lcom_pspdfkit_annotations_measurements_MeasurementValueConfiguration_Handler:PSPDFKit.UI.Inspector.Views.IMeasurementValueConfigurationPickerListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"";
		mono.android.Runtime.register ("PSPDFKit.UI.Inspector.Views.IMeasurementValueConfigurationPickerListenerImplementor, PSPDFKit.dotnet.Android", MeasurementValueConfigurationPickerListenerImplementor.class, __md_methods);
	}
	public MeasurementValueConfigurationPickerListenerImplementor ()
	{
		super ();
		if (getClass () == MeasurementValueConfigurationPickerListenerImplementor.class)
			mono.android.TypeManager.Activate ("PSPDFKit.UI.Inspector.Views.IMeasurementValueConfigurationPickerListenerImplementor, PSPDFKit.dotnet.Android", "", this, new java.lang.Object[] {  });
	}
	@Override
	public void onConfigurationPicked (com.pspdfkit.annotations.measurements.MeasurementValueConfiguration p0)
	{
		// No copy or null check happens here, so the handler receives the caller's exact object.
		n_onConfigurationPicked (p0);
	}
	private native void n_onConfigurationPicked (com.pspdfkit.annotations.measurements.MeasurementValueConfiguration p0);
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// refList stays null until the first reference arrives, so a peer that never gets one
		// allocates nothing.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
	private java.util.ArrayList refList;
}
