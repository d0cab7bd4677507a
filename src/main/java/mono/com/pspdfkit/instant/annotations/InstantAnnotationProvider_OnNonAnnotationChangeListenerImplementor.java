/*
 * Java peer that lets .NET code receive non-annotation change callbacks from an
 * InstantAnnotationProvider. Class loading registers its native method with the Mono runtime,
 * construction activates the paired managed object, and each callback is forwarded to native code.
 */
package mono.com.pspdfkit.instant.annotations;

public class InstantAnnotationProvider_OnNonAnnotationChangeListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.pspdfkit.instant.annotations.InstantAnnotationProvider.OnNonAnnotationChangeListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-terminated entry gives the native method name, its JNI signature, the
		// managed handler getter and the invoker type; there is one entry here.
		__md_methods = 
			"n_onNonAnnotationChange:(Lcom/pspdfkit/instant/annotations/InstantAnnotationProvider$NonAnnotationChange;)V:GetOnNonAnnotationChange_Lcom_pspdfkit_instant_annotations_InstantAnnotationProvider_NonAnnotationChange_Handler:PSPDFKit.Instant.IInstantAnnotationProvider/IOnNonAnnotationChangeListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"";
		mono.android.Runtime.register ("PSPDFKit.Instant.IInstantAnnotationProvider+IOnNonAnnotationChangeListenerImplementor, PSPDFKit.dotnet.Android", InstantAnnotationProvider_OnNonAnnotationChangeListenerImplementor.class, __md_methods);
	}


	public InstantAnnotationProvider_OnNonAnnotationChangeListenerImplementor ()
	{
		super ();
		// Only an instance of exactly this class is activated here, so subclass instances skip
		// this call.
		if (getClass () == InstantAnnotationProvider_OnNonAnnotationChangeListenerImplementor.class)
			mono.android.TypeManager.Activate ("PSPDFKit.Instant.IInstantAnnotationProvider+IOnNonAnnotationChangeListenerImplementor, PSPDFKit.dotnet.Android", "", this, new java.lang.Object[] {  });
	}


	public void onNonAnnotationChange (com.pspdfkit.instant.annotations.InstantAnnotationProvider.NonAnnotationChange change)
	{
		// Passes the change straight to the managed implementation through the registered native
		// method.
		n_onNonAnnotationChange (change);
	}

	private native void n_onNonAnnotationChange (com.pspdfkit.instant.annotations.InstantAnnotationProvider.NonAnnotationChange p0);

	/**
	 * Created lazily on the first add, so it stays null until a reference is stored; it keeps the
	 * added objects reachable from Java until cleared.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the list but keeps it allocated, and does nothing if no reference was ever added.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
