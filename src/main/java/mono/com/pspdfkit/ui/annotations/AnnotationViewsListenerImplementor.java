/*
 * Bridges PSPDFKit's AnnotationViewsListener into the .NET runtime: the static block registers the
 * class and its native method table with mono.android.Runtime, and each listener call goes to a
 * native method.
 */
package mono.com.pspdfkit.ui.annotations;

public class AnnotationViewsListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.pspdfkit.ui.annotations.AnnotationViewsListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onAnnotationEditTextViewCreated:(Lcom/pspdfkit/annotations/Annotation;Landroid/widget/EditText;)V:GetOnAnnotationEditTextViewCreated_Lcom_pspdfkit_annotations_Annotation_Landroid_widget_EditText_Handler:PSPDFKit.UI.Annotations.IAnnotationViewsListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"";
		mono.android.Runtime.register ("PSPDFKit.UI.Annotations.IAnnotationViewsListenerImplementor, PSPDFKit.dotnet.Android", AnnotationViewsListenerImplementor.class, __md_methods);
	}


	public AnnotationViewsListenerImplementor ()
	{
		super ();
		// Activation only runs for this exact class, so a subclass skips it here.
		if (getClass () == AnnotationViewsListenerImplementor.class)
			mono.android.TypeManager.Activate ("PSPDFKit.UI.Annotations.IAnnotationViewsListenerImplementor, PSPDFKit.dotnet.Android", "", this, new java.lang.Object[] {  });
	}


	public void onAnnotationEditTextViewCreated (com.pspdfkit.annotations.Annotation annotation, android.widget.EditText text)
	{
		// Both arguments go to the native side unchanged; nothing else happens in Java.
		n_onAnnotationEditTextViewCreated (annotation, text);
	}

	private native void n_onAnnotationEditTextViewCreated (com.pspdfkit.annotations.Annotation annotation, android.widget.EditText text);

	private java.util.ArrayList refList;
	/**
	 * The list is created on first add and keeps duplicates.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// A list that was never created stays null; a cleared one is reused by later adds.
		if (refList != null)
			refList.clear ();
	}
}
