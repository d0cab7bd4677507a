/*
 * Bridges the Java content-editing change listener to a .NET type: each interface callback passes
 * its arguments unchanged to a matching native method. The Mono runtime binds those native methods
 * to managed handlers through the method table registered in the static initializer, which runs
 * when the class loads. The constructor then activates the paired managed object, and a reference
 * list keeps Java objects reachable while the managed side uses them.
 */
package mono.com.pspdfkit.ui.special_mode.manager;

public class ContentEditingManager_OnContentEditingContentChangeListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.pspdfkit.ui.special_mode.manager.ContentEditingManager.OnContentEditingContentChangeListener
{
	public static final String __md_methods;
	static {
		// Each newline-terminated entry gives the native method name, its JNI signature, the
		// managed handler getter and the managed type that supplies it, and the register call
		// below reads this table.
		__md_methods = 
			"n_onContentChange:(Ljava/util/UUID;)V:GetOnContentChange_Ljava_util_UUID_Handler:PSPDFKit.UI.SpecialMode.Manager.IContentEditingManager/IOnContentEditingContentChangeListener, PSPDFKit.dotnet.Android\n" +
			"n_onContentSelectionChange:(Ljava/util/UUID;IIZ)V:GetOnContentSelectionChange_Ljava_util_UUID_IIZHandler:PSPDFKit.UI.SpecialMode.Manager.IContentEditingManager/IOnContentEditingContentChangeListener, PSPDFKit.dotnet.Android\n" +
			"n_onFinishEditingContentBlock:(Ljava/util/UUID;)V:GetOnFinishEditingContentBlock_Ljava_util_UUID_Handler:PSPDFKit.UI.SpecialMode.Manager.IContentEditingManager/IOnContentEditingContentChangeListener, PSPDFKit.dotnet.Android\n" +
			"n_onStartEditingContentBlock:(Ljava/util/UUID;)V:GetOnStartEditingContentBlock_Ljava_util_UUID_Handler:PSPDFKit.UI.SpecialMode.Manager.IContentEditingManager/IOnContentEditingContentChangeListener, PSPDFKit.dotnet.Android\n" +
			"n_onTextBlockStyleChange:(Ljava/util/UUID;)V:GetOnTextBlockStyleChange_Ljava_util_UUID_Handler:PSPDFKit.UI.SpecialMode.Manager.IContentEditingManager/IOnContentEditingContentChangeListener, PSPDFKit.dotnet.Android\n" +
			"";
		mono.android.Runtime.register ("PSPDFKit.UI.SpecialMode.Manager.IContentEditingManager+IOnContentEditingContentChangeListenerImplementor, PSPDFKit.dotnet.Android", ContentEditingManager_OnContentEditingContentChangeListenerImplementor.class, __md_methods);
	}
	
	public ContentEditingManager_OnContentEditingContentChangeListenerImplementor () { 
		super ();
		// Only an instance of exactly this class activates the named managed type, with no
		// constructor arguments; a subclass instance skips this step.
		if (getClass () == ContentEditingManager_OnContentEditingContentChangeListenerImplementor.class)
			mono.android.TypeManager.Activate ("PSPDFKit.UI.SpecialMode.Manager.IContentEditingManager+IOnContentEditingContentChangeListenerImplementor, PSPDFKit.dotnet.Android", "", this, new java.lang.Object[] {  });
	}
	
	public void onContentChange (java.util.UUID p0)
	{
		n_onContentChange (p0);
	}
	
	private native void n_onContentChange (java.util.UUID p0);
	
	/**
	 * The identifier, both ints and the flag are forwarded as received, with no range or null
	 * checks on the Java side.
	 */
	public void onContentSelectionChange (java.util.UUID p0, int p1, int p2, boolean p3)
	{
		n_onContentSelectionChange (p0, p1, p2, p3);
	}
	
	private native void n_onContentSelectionChange (java.util.UUID p0, int p1, int p2, boolean p3);
	
	public void onFinishEditingContentBlock (java.util.UUID p0)
	{
		n_onFinishEditingContentBlock (p0);
	}
	
	private native void n_onFinishEditingContentBlock (java.util.UUID p0);
	
	public void onStartEditingContentBlock (java.util.UUID p0)
	{
		n_onStartEditingContentBlock (p0);
	}
	
	private native void n_onStartEditingContentBlock (java.util.UUID p0);
	
	public void onTextBlockStyleChange (java.util.UUID p0)
	{
		n_onTextBlockStyleChange (p0);
	}
	
	private native void n_onTextBlockStyleChange (java.util.UUID p0);
	
	/**
	 * Created on the first added reference, so an instance that never receives one holds no list;
	 * entries stay strongly reachable from Java until the list is cleared.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	
	/**
	 * Clearing empties the existing list but keeps it for reuse, and a call made before any add
	 * does nothing because the list is still null.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
