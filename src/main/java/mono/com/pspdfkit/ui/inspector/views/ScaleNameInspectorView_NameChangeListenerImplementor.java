/*
 * Java peer that forwards each name change from the scale name inspector to a .NET listener. The
 * static block registers the class with the Mono runtime, the constructor creates the paired .NET
 * instance, and onNameChanged relays the new string through a native call.
 */
package mono.com.pspdfkit.ui.inspector.views;

public class ScaleNameInspectorView_NameChangeListenerImplementor
		implements
			mono.android.IGCUserPeer,
			com.pspdfkit.ui.inspector.views.ScaleNameInspectorView.NameChangeListener
{
/** @hide */
	public static final String __md_methods = 
			"n_onNameChanged:(Ljava/lang/String;)V:GetOnNameChanged_Ljava_lang_String_Handler:PSPDFKit.UI.Inspector.Views.ScaleNameInspectorView/INameChangeListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"";
	static {
		mono.android.Runtime.register ("PSPDFKit.UI.Inspector.Views.ScaleNameInspectorView+INameChangeListenerImplementor, PSPDFKit.dotnet.Android", ScaleNameInspectorView_NameChangeListenerImplementor.class, __md_methods);
	}


	public ScaleNameInspectorView_NameChangeListenerImplementor ()
	{
		super ();
		if (getClass () == ScaleNameInspectorView_NameChangeListenerImplementor.class)
			mono.android.TypeManager.Activate ("PSPDFKit.UI.Inspector.Views.ScaleNameInspectorView+INameChangeListenerImplementor, PSPDFKit.dotnet.Android", "", this, new java.lang.Object[] {  });
	}


	public void onNameChanged (java.lang.String p0)
	{
		n_onNameChanged (p0);
	}

	private native void n_onNameChanged (java.lang.String p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Drops every held reference but keeps the list object. Before any reference is added the list
	 * is null, and this does nothing.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
