/*
 * Forwards ComparisonDialogListener callbacks into the Mono runtime. The static block registers
 * the class and its native method table, the constructor activates a managed peer, and each
 * callback passes its argument to a matching native method.
 */
package mono.com.pspdfkit.document.processor;

public class ComparisonDialogListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.pspdfkit.document.processor.ComparisonDialogListener
{
	public static final String __md_methods;
	static {
		// Each newline-ended entry pairs a native method name and JNI signature with a handler
		// name and the managed type that supplies it.
		__md_methods = 
			"n_onComparisonSuccessful:(Lcom/pspdfkit/document/DocumentSource;)V:GetOnComparisonSuccessful_Lcom_pspdfkit_document_DocumentSource_Handler:PSPDFKit.Document.Processor.IComparisonDialogListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"n_onError:(Ljava/lang/Throwable;)V:GetOnError_Ljava_lang_Throwable_Handler:PSPDFKit.Document.Processor.IComparisonDialogListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"";
		mono.android.Runtime.register ("PSPDFKit.Document.Processor.IComparisonDialogListenerImplementor, PSPDFKit.dotnet.Android", ComparisonDialogListenerImplementor.class, __md_methods);
	}
	
	public ComparisonDialogListenerImplementor ()
	{
		// Subclasses skip this, so only a direct instance activates its managed counterpart here,
		// with no constructor arguments.
		if (getClass () == ComparisonDialogListenerImplementor.class)
			mono.android.TypeManager.Activate ("PSPDFKit.Document.Processor.IComparisonDialogListenerImplementor, PSPDFKit.dotnet.Android", "", this, new java.lang.Object[] {  });
	}
	
	@Override
	public void onComparisonSuccessful (com.pspdfkit.document.DocumentSource source)
	{
		n_onComparisonSuccessful (source);
	}
	
	private native void n_onComparisonSuccessful (com.pspdfkit.document.DocumentSource source);
	
	@Override
	public void onError (java.lang.Throwable e)
	{
		n_onError (e);
	}
	
	private native void n_onError (java.lang.Throwable e);
	
	/**
	 * Created on the first add; its strong references keep added objects reachable until cleared.
	 */
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	
	@Override
	public void monodroidClearReferences ()
	{
		// The null check covers clearing before any reference was added.
		if (refList != null)
			refList.clear ();
	}
}
