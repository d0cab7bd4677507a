/*
 * Bridges PdfOutlineView's embedded-file tap callback from Java into a managed .NET listener.
 * Loading the class registers its native method table with the Mono runtime, and the constructor
 * creates the paired managed object, so each tap is forwarded through the native method.
 */
package mono.com.pspdfkit.ui;

public class PdfOutlineView_OnEmbeddedFileTapListenerImplementor
		implements
			mono.android.IGCUserPeer,
			com.pspdfkit.ui.PdfOutlineView.OnEmbeddedFileTapListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-terminated entry gives the native method name, its JNI signature, the
		// managed handler and the invoker type.
		__md_methods = 
			"n_onEmbeddedFileTap:(Lcom/pspdfkit/ui/PdfOutlineView;Lcom/pspdfkit/document/files/EmbeddedFile;)V:GetOnEmbeddedFileTap_Lcom_pspdfkit_ui_PdfOutlineView_Lcom_pspdfkit_document_files_EmbeddedFile_Handler:PSPDFKit.UI.PdfOutlineView/IOnEmbeddedFileTapListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"";
		mono.android.Runtime.register ("PSPDFKit.UI.PdfOutlineView+IOnEmbeddedFileTapListenerImplementor, PSPDFKit.dotnet.Android", PdfOutlineView_OnEmbeddedFileTapListenerImplementor.class, __md_methods);
	}
	/**
	 * Activation runs only for this exact class, not for subclasses.
	 */
	public PdfOutlineView_OnEmbeddedFileTapListenerImplementor () { super (); if (getClass () == PdfOutlineView_OnEmbeddedFileTapListenerImplementor.class)
			mono.android.TypeManager.Activate ("PSPDFKit.UI.PdfOutlineView+IOnEmbeddedFileTapListenerImplementor, PSPDFKit.dotnet.Android", "", this, new java.lang.Object[] {  });
	}
	public void onEmbeddedFileTap (com.pspdfkit.ui.PdfOutlineView view, com.pspdfkit.document.files.EmbeddedFile file)
	{
		n_onEmbeddedFileTap (view, file);
	}
	private native void n_onEmbeddedFileTap (com.pspdfkit.ui.PdfOutlineView view, com.pspdfkit.document.files.EmbeddedFile file);
	/**
	 * Created on the first added reference; objects added here stay reachable for as long as this
	 * peer is.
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
		// Emptying the list keeps the list itself for later additions.
		if (refList != null)
			refList.clear ();
	}
}
