/*
 * Java peer that hands PageLoadingProgressListener callbacks to a .NET runtime: the static block
 * registers the native method table, the constructor activates the managed counterpart, and each
 * progress call passes its int straight to native code.
 */
package mono.com.pspdfkit.document.html;

public class HtmlToPdfConverter_PageLoadingProgressListenerImplementor
	implements
		mono.android.IGCUserPeer, com.pspdfkit.document.html.HtmlToPdfConverter.PageLoadingProgressListener
{
	public static final String __md_methods;
	static {
		// Each entry is newline-terminated; (I)V is the JNI signature for one int argument and a
		// void return.
		__md_methods = 
			"n_onPageLoadingProgress:(I)V:GetOnPageLoadingProgress_IHandler:PSPDFKit.Document.Html.HtmlToPdfConverter/IPageLoadingProgressListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"";
		mono.android.Runtime.register ("PSPDFKit.Document.Html.HtmlToPdfConverter+IPageLoadingProgressListenerImplementor, PSPDFKit.dotnet.Android", HtmlToPdfConverter_PageLoadingProgressListenerImplementor.class, __md_methods);
	}


	/**
	 * Subclasses skip activation, because it runs only when the runtime class is exactly this one.
	 */
	public HtmlToPdfConverter_PageLoadingProgressListenerImplementor () { super (); if (getClass () == HtmlToPdfConverter_PageLoadingProgressListenerImplementor.class) mono.android.TypeManager.Activate ("PSPDFKit.Document.Html.HtmlToPdfConverter+IPageLoadingProgressListenerImplementor, PSPDFKit.dotnet.Android", "", this, new java.lang.Object[] {  });
	}


	public void onPageLoadingProgress (int p0)
	{
		n_onPageLoadingProgress (p0);
	}

	private native void n_onPageLoadingProgress (int p0);

	/**
	 * Holds strong references so added objects stay reachable while this peer does; created lazily
	 * on the first add.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Does nothing if no reference was ever added.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
