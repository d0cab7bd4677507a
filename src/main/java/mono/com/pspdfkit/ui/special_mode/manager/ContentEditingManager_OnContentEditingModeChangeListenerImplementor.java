/*
 * Forwards content-editing mode enter and exit callbacks from Java to managed .NET handlers,
 * passing the controller straight to a native counterpart. The Mono runtime resolves each native
 * counterpart through the table registered when the class loads. Construction activates the
 * matching managed type only for exact instances of this class, and a lazily created list pins
 * Java objects until it is cleared.
 */
package mono.com.pspdfkit.ui.special_mode.manager;

public class ContentEditingManager_OnContentEditingModeChangeListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.pspdfkit.ui.special_mode.manager.ContentEditingManager.OnContentEditingModeChangeListener
{
	public static final String __md_methods;
	static {
		// Both entries name the Invoker type as the owner of the handler, while registration and
		// activation below name the Implementor type.
		__md_methods = 
			"n_onEnterContentEditingMode:(Lcom/pspdfkit/ui/special_mode/controller/ContentEditingController;)V:GetOnEnterContentEditingMode_Lcom_pspdfkit_ui_special_mode_controller_ContentEditingController_Handler:PSPDFKit.UI.SpecialMode.Manager.IContentEditingManager/IOnContentEditingModeChangeListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"n_onExitContentEditingMode:(Lcom/pspdfkit/ui/special_mode/controller/ContentEditingController;)V:GetOnExitContentEditingMode_Lcom_pspdfkit_ui_special_mode_controller_ContentEditingController_Handler:PSPDFKit.UI.SpecialMode.Manager.IContentEditingManager/IOnContentEditingModeChangeListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"";
		mono.android.Runtime.register ("PSPDFKit.UI.SpecialMode.Manager.IContentEditingManager+IOnContentEditingModeChangeListenerImplementor, PSPDFKit.dotnet.Android", ContentEditingManager_OnContentEditingModeChangeListenerImplementor.class, __md_methods);
	}
	
	public ContentEditingManager_OnContentEditingModeChangeListenerImplementor () { 
		super ();
		if (getClass () == ContentEditingManager_OnContentEditingModeChangeListenerImplementor.class)
			mono.android.TypeManager.Activate ("PSPDFKit.UI.SpecialMode.Manager.IContentEditingManager+IOnContentEditingModeChangeListenerImplementor, PSPDFKit.dotnet.Android", "", this, new java.lang.Object[] {  });
	}
	
	/**
	 * The controller is passed through without a null check, so whatever the caller supplies
	 * reaches the managed handler, and the same holds for exit.
	 */
	public void onEnterContentEditingMode (com.pspdfkit.ui.special_mode.controller.ContentEditingController p0)
	{
		n_onEnterContentEditingMode (p0);
	}
	
	private native void n_onEnterContentEditingMode (com.pspdfkit.ui.special_mode.controller.ContentEditingController p0);
	
	public void onExitContentEditingMode (com.pspdfkit.ui.special_mode.controller.ContentEditingController p0)
	{
		n_onExitContentEditingMode (p0);
	}
	
	private native void n_onExitContentEditingMode (com.pspdfkit.ui.special_mode.controller.ContentEditingController p0);
	
	/**
	 * Stays null until the first reference is added, and clearing empties it without discarding
	 * it.
	 */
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
