/*
 * Java peer that forwards the unit chosen in the units picker to a .NET listener. The static block
 * registers the class and its single native method with the Mono runtime. Each new instance
 * activates the matching .NET type, and onUnitPicked relays every Scale.UnitTo value through the
 * native call.
 */
package mono.com.pspdfkit.ui.inspector.views;

public class UnitsPickerInspectorView_UnitPickerListenerImplementor
		implements
			mono.android.IGCUserPeer,
			com.pspdfkit.ui.inspector.views.UnitsPickerInspectorView.UnitPickerListener
{
/** @hide */
	public static final String __md_methods = 
			"n_onUnitPicked:(Lcom/pspdfkit/annotations/measurements/Scale$UnitTo;)V:GetOnUnitPicked_Lcom_pspdfkit_annotations_measurements_Scale_UnitTo_Handler:PSPDFKit.UI.Inspector.Views.UnitsPickerInspectorView/IUnitPickerListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"";
	static {
		mono.android.Runtime.register ("PSPDFKit.UI.Inspector.Views.UnitsPickerInspectorView+IUnitPickerListenerImplementor, PSPDFKit.dotnet.Android", UnitsPickerInspectorView_UnitPickerListenerImplementor.class, __md_methods);
	}


	public UnitsPickerInspectorView_UnitPickerListenerImplementor ()
	{
		super ();
		// The class check limits activation to direct instances of this class. With an empty
		// signature and no arguments, the .NET side is created through its parameterless
		// constructor.
		if (getClass () == UnitsPickerInspectorView_UnitPickerListenerImplementor.class)
			mono.android.TypeManager.Activate ("PSPDFKit.UI.Inspector.Views.UnitsPickerInspectorView+IUnitPickerListenerImplementor, PSPDFKit.dotnet.Android", "", this, new java.lang.Object[] {  });
	}


	public void onUnitPicked (com.pspdfkit.annotations.measurements.Scale.UnitTo p0)
	{
		n_onUnitPicked (p0);
	}

	private native void n_onUnitPicked (com.pspdfkit.annotations.measurements.Scale.UnitTo p0);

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
