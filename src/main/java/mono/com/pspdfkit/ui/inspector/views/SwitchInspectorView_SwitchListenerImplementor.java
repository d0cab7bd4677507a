/*
 * Java peer that passes the on/off state of the inspector switch to a .NET listener. The class
 * registers with the Mono runtime when loaded, the constructor activates the paired .NET object,
 * and onSwitchValueChange sends each new value across.
 */
package mono.com.pspdfkit.ui.inspector.views;

public class SwitchInspectorView_SwitchListenerImplementor
		implements
			mono.android.IGCUserPeer,
			com.pspdfkit.ui.inspector.views.SwitchInspectorView.SwitchListener
{
/** @hide */
	public static final String __md_methods = 
			"n_onSwitchValueChange:(Z)V:GetOnSwitchValueChange_ZHandler:PSPDFKit.UI.Inspector.Views.SwitchInspectorView/ISwitchListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"";
	static {
		mono.android.Runtime.register ("PSPDFKit.UI.Inspector.Views.SwitchInspectorView+ISwitchListenerImplementor, PSPDFKit.dotnet.Android", SwitchInspectorView_SwitchListenerImplementor.class, __md_methods);
	}


	public SwitchInspectorView_SwitchListenerImplementor ()
	{
		super ();
		if (getClass () == SwitchInspectorView_SwitchListenerImplementor.class)
			mono.android.TypeManager.Activate ("PSPDFKit.UI.Inspector.Views.SwitchInspectorView+ISwitchListenerImplementor, PSPDFKit.dotnet.Android", "", this, new java.lang.Object[] {  });
	}


	public void onSwitchValueChange (boolean p0)
	{
		// The primitive boolean is passed as is, so there is no null case to handle here.
		n_onSwitchValueChange (p0);
	}

	private native void n_onSwitchValueChange (boolean p0);

	private java.util.ArrayList refList;
	/**
	 * Pins a Java object to this peer. The list grows by one on each call, duplicates included.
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
