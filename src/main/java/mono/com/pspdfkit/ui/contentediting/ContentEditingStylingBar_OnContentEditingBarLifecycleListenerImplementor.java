/*
 * Bridges the three content-editing bar lifecycle callbacks from Java into the .NET runtime. A
 * static initializer registers a managed type name and a method table with mono.android.Runtime
 * once, when the class is initialized. Each public callback passes its bar argument unchanged to a
 * matching native method bound through that table. The reference list holds Java objects for the
 * managed side until it clears them.
 */
package mono.com.pspdfkit.ui.contentediting;

public class ContentEditingStylingBar_OnContentEditingBarLifecycleListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.pspdfkit.ui.contentediting.ContentEditingStylingBar.OnContentEditingBarLifecycleListener
{
	public static final String __md_methods;
	static {
		// Each newline-ended entry reads name, JNI signature, handler getter and managed type,
		// split by colons; the final empty string only closes the concatenation.
		__md_methods = 
			"n_onDisplayContentEditingBar:(Lcom/pspdfkit/ui/contentediting/ContentEditingStylingBar;)V:GetOnDisplayContentEditingBar_Lcom_pspdfkit_ui_contentediting_ContentEditingStylingBar_Handler:PSPDFKit.UI.ContentEditing.ContentEditingStylingBar/IOnContentEditingBarLifecycleListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"n_onPrepareContentEditingBar:(Lcom/pspdfkit/ui/contentediting/ContentEditingStylingBar;)V:GetOnPrepareContentEditingBar_Lcom_pspdfkit_ui_contentediting_ContentEditingStylingBar_Handler:PSPDFKit.UI.ContentEditing.ContentEditingStylingBar/IOnContentEditingBarLifecycleListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"n_onRemoveContentEditingBar:(Lcom/pspdfkit/ui/contentediting/ContentEditingStylingBar;)V:GetOnRemoveContentEditingBar_Lcom_pspdfkit_ui_contentediting_ContentEditingStylingBar_Handler:PSPDFKit.UI.ContentEditing.ContentEditingStylingBar/IOnContentEditingBarLifecycleListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"";
		// Registration runs at class initialization, so the natives are bound before any instance
		// callback can run.
		mono.android.Runtime.register ("PSPDFKit.UI.ContentEditing.ContentEditingStylingBar+IOnContentEditingBarLifecycleListenerImplementor, PSPDFKit.dotnet.Android", ContentEditingStylingBar_OnContentEditingBarLifecycleListenerImplementor.class, __md_methods);
	}


	public ContentEditingStylingBar_OnContentEditingBarLifecycleListenerImplementor ()
	{
		super ();
		// Only an exact instance of this class activates its managed peer here; the empty string
		// and empty array describe a constructor with no arguments.
		if (getClass () == ContentEditingStylingBar_OnContentEditingBarLifecycleListenerImplementor.class) {
			mono.android.TypeManager.Activate ("PSPDFKit.UI.ContentEditing.ContentEditingStylingBar+IOnContentEditingBarLifecycleListenerImplementor, PSPDFKit.dotnet.Android", "", this, new java.lang.Object[] {  });
		}
	}


	public void onDisplayContentEditingBar (com.pspdfkit.ui.contentediting.ContentEditingStylingBar p0)
	{
		n_onDisplayContentEditingBar (p0);
	}

	private native void n_onDisplayContentEditingBar (com.pspdfkit.ui.contentediting.ContentEditingStylingBar p0);


	public void onPrepareContentEditingBar (com.pspdfkit.ui.contentediting.ContentEditingStylingBar p0)
	{
		n_onPrepareContentEditingBar (p0);
	}

	private native void n_onPrepareContentEditingBar (com.pspdfkit.ui.contentediting.ContentEditingStylingBar p0);


	public void onRemoveContentEditingBar (com.pspdfkit.ui.contentediting.ContentEditingStylingBar p0)
	{
		n_onRemoveContentEditingBar (p0);
	}

	private native void n_onRemoveContentEditingBar (com.pspdfkit.ui.contentediting.ContentEditingStylingBar p0);

	private java.util.ArrayList refList;
	/**
	 * The list is created on the first add, and nulls and duplicates are kept as given.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the list but keeps it allocated, and does nothing when no reference was ever added.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
