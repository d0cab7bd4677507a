/*
 * A Java-side peer that receives change-listener callbacks for measurement value configurations
 * and forwards each one, unchanged, to a native method bound to a .NET implementation. The static
 * block registers those native methods with the Mono runtime when the class loads, so registration
 * precedes any callback. The constructor then activates the managed counterpart. The reference
 * list holds objects kept reachable from Java until it is cleared.
 */
package mono.com.pspdfkit.annotations.measurements;

public class MeasurementValueConfigurationEditor_ChangeListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.pspdfkit.annotations.measurements.MeasurementValueConfigurationEditor.ChangeListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-terminated entry gives the native method name, its JNI signature, the
		// managed handler getter and the invoker type that serves it. The trailing empty string
		// only closes the concatenation.
		__md_methods = 
			"n_onMeasurementValueConfigurationAdded:(Lcom/pspdfkit/annotations/measurements/MeasurementValueConfiguration;)V:GetOnMeasurementValueConfigurationAdded_Lcom_pspdfkit_annotations_measurements_MeasurementValueConfiguration_Handler:PSPDFKit.Annotations.Measurements.IMeasurementValueConfigurationEditor/IChangeListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"n_onMeasurementValueConfigurationChanged:(Lcom/pspdfkit/annotations/measurements/MeasurementValueConfiguration;Lcom/pspdfkit/annotations/measurements/MeasurementValueConfiguration;)V:GetOnMeasurementValueConfigurationChanged_Lcom_pspdfkit_annotations_measurements_MeasurementValueConfiguration_Lcom_pspdfkit_annotations_measurements_MeasurementValueConfiguration_Handler:PSPDFKit.Annotations.Measurements.IMeasurementValueConfigurationEditor/IChangeListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"n_onMeasurementValueConfigurationDeleted:(Lcom/pspdfkit/annotations/measurements/MeasurementValueConfiguration;)V:GetOnMeasurementValueConfigurationDeleted_Lcom_pspdfkit_annotations_measurements_MeasurementValueConfiguration_Handler:PSPDFKit.Annotations.Measurements.IMeasurementValueConfigurationEditor/IChangeListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"";
		mono.android.Runtime.register ("PSPDFKit.Annotations.Measurements.IMeasurementValueConfigurationEditor+IChangeListenerImplementor, PSPDFKit.dotnet.Android", MeasurementValueConfigurationEditor_ChangeListenerImplementor.class, __md_methods);
	}
	
	public MeasurementValueConfigurationEditor_ChangeListenerImplementor ()
	{
		super ();
		// Activation runs only when the object is exactly this class, so an instance of a subclass
		// skips this call.
		if (getClass () == MeasurementValueConfigurationEditor_ChangeListenerImplementor.class)
			mono.android.TypeManager.Activate ("PSPDFKit.Annotations.Measurements.IMeasurementValueConfigurationEditor+IChangeListenerImplementor, PSPDFKit.dotnet.Android", "", this, new java.lang.Object[] {  });
	}
	
	public void onMeasurementValueConfigurationAdded (com.pspdfkit.annotations.measurements.MeasurementValueConfiguration p0)
	{
		// The configuration is passed straight through with no checks, so a null argument reaches
		// the native side as is.
		n_onMeasurementValueConfigurationAdded (p0);
	}
	
	private native void n_onMeasurementValueConfigurationAdded (com.pspdfkit.annotations.measurements.MeasurementValueConfiguration p0);
	
	public void onMeasurementValueConfigurationChanged (com.pspdfkit.annotations.measurements.MeasurementValueConfiguration p0, com.pspdfkit.annotations.measurements.MeasurementValueConfiguration p1)
	{
		// Both configurations are forwarded in the order they were received.
		n_onMeasurementValueConfigurationChanged (p0, p1);
	}
	
	private native void n_onMeasurementValueConfigurationChanged (com.pspdfkit.annotations.measurements.MeasurementValueConfiguration p0, com.pspdfkit.annotations.measurements.MeasurementValueConfiguration p1);
	
	public void onMeasurementValueConfigurationDeleted (com.pspdfkit.annotations.measurements.MeasurementValueConfiguration p0)
	{
		n_onMeasurementValueConfigurationDeleted (p0);
	}
	
	private native void n_onMeasurementValueConfigurationDeleted (com.pspdfkit.annotations.measurements.MeasurementValueConfiguration p0);
	
	/**
	 * This list is created lazily on the first add and is never set back to null. Clearing it
	 * empties the list but keeps the instance.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Duplicates are not filtered, so each add holds one more strong reference to the object.
		refList.add (obj);
	}
	
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
