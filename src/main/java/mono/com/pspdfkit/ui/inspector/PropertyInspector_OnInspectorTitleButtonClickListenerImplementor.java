/*
 * Lets a .NET object serve as the property inspector's nested title-button click listener. Loading
 * the class registers the two void callbacks with the Mono runtime. After that, each Java call to
 * onBackButtonClicked or onCloseButtonClicked runs its native twin. monodroidAddReference and
 * monodroidClearReferences manage a list that holds objects strongly on behalf of the peer.
 */
package mono.com.pspdfkit.ui.inspector;

public class PropertyInspector_OnInspectorTitleButtonClickListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.pspdfkit.ui.inspector.PropertyInspector.OnInspectorTitleButtonClickListener
{
	public static final String __md_methods;
	static {
		// The ()V signatures mark both callbacks as taking no arguments and returning nothing.
		// Each entry names a handler getter on the nested invoker type given after the slash.
		__md_methods = 
			"n_onBackButtonClicked:()V:GetOnBackButtonClickedHandler:PSPDFKit.UI.Inspector.PropertyInspector/IOnInspectorTitleButtonClickListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"n_onCloseButtonClicked:()V:GetOnCloseButtonClickedHandler:PSPDFKit.UI.Inspector.PropertyInspector/IOnInspectorTitleButtonClickListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"";
		// This binds the entries above to this class, so it must happen before any native method
		// is called. The '+' in the name marks the nested managed type.
		mono.android.Runtime.register ("PSPDFKit.UI.Inspector.PropertyInspector+IOnInspectorTitleButtonClickListenerImplementor, PSPDFKit.dotnet.Android", PropertyInspector_OnInspectorTitleButtonClickListenerImplementor.class, __md_methods);
	}
	
	public PropertyInspector_OnInspectorTitleButtonClickListenerImplementor ()
	{
		super ();
		// Checking the exact class leaves activation to any subclass constructor rather than doing
		// it here.
		if (getClass () == PropertyInspector_OnInspectorTitleButtonClickListenerImplementor.class)
			mono.android.TypeManager.Activate ("PSPDFKit.UI.Inspector.PropertyInspector+IOnInspectorTitleButtonClickListenerImplementor, PSPDFKit.dotnet.Android", "", this, new java.lang.Object[] {  });
	}
	

	public void onBackButtonClicked ()
	{
		n_onBackButtonClicked ();
	}
	
	private native void n_onBackButtonClicked ();


	public void onCloseButtonClicked ()
	{
		n_onCloseButtonClicked ();
	}
	
	private native void n_onCloseButtonClicked ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// A null list means nothing was ever added, so there is nothing to clear.
		if (refList != null)
			refList.clear ();
	}
}
