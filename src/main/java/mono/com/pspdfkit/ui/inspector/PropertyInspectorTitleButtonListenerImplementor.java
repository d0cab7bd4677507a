/*
 * Connects the title-button listener callbacks to a .NET peer. The static block registers two
 * native methods with the Mono runtime, and each Java callback returns whatever its native
 * counterpart returns. A lazily created list keeps the objects the peer adds reachable from the
 * Java side.
 */
package mono.com.pspdfkit.ui.inspector;

public class PropertyInspectorTitleButtonListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.pspdfkit.ui.inspector.PropertyInspectorTitleButtonListener
{
	public static final String __md_methods;
	static {
		// Each line gives a native method name, its JNI signature (()Z means no arguments and a
		// boolean result) and the handler that supplies its body. The trailing empty string closes
		// the list.
		__md_methods = 
			"n_onBackButtonClicked:()Z:GetOnBackButtonClickedHandler:PSPDFKit.UI.Inspector.IPropertyInspectorTitleButtonListener, PSPDFKit.dotnet.Android\n" +
			"n_onCloseButtonClicked:()Z:GetOnCloseButtonClickedHandler:PSPDFKit.UI.Inspector.IPropertyInspectorTitleButtonListener, PSPDFKit.dotnet.Android\n" +
			"";
		mono.android.Runtime.register ("PSPDFKit.UI.Inspector.IPropertyInspectorTitleButtonListenerImplementor, PSPDFKit.dotnet.Android", PropertyInspectorTitleButtonListenerImplementor.class, __md_methods);
	}
	
	public PropertyInspectorTitleButtonListenerImplementor ()
	{
		super ();
		// The managed peer is activated only when the object is exactly this class, so
		// constructing a subclass skips this activation.
		if (getClass () == PropertyInspectorTitleButtonListenerImplementor.class)
			mono.android.TypeManager.Activate ("PSPDFKit.UI.Inspector.IPropertyInspectorTitleButtonListenerImplementor, PSPDFKit.dotnet.Android", "", this, new java.lang.Object[] {  });
	}
	

	public boolean onBackButtonClicked ()
	{
		return n_onBackButtonClicked ();
	}
	
	private native boolean n_onBackButtonClicked ();


	public boolean onCloseButtonClicked ()
	{
		return n_onCloseButtonClicked ();
	}
	
	private native boolean n_onCloseButtonClicked ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first added reference, and clearing it leaves the empty list
		// in place for reuse.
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
