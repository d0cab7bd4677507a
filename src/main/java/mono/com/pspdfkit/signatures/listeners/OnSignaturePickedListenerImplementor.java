/*
 * Forwards signature-picker listener callbacks from Java to a managed .NET peer through the Mono
 * Android runtime. The static block registers the managed type and its native method table when
 * the class loads. Each public listener method then passes its arguments unchanged to a matching
 * native method bound through that table. The constructor activates the managed peer, and a
 * reference list keeps Java objects reachable for the managed side.
 */
package mono.com.pspdfkit.signatures.listeners;

public class OnSignaturePickedListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.pspdfkit.signatures.listeners.OnSignaturePickedListener
{
	public static final String __md_methods;
	static {
		// Each newline-terminated entry pairs a native method name and its JNI signature with a
		// managed handler getter and the type that declares it; the final empty string adds
		// nothing.
		__md_methods = 
			"n_onDismiss:()V:GetOnDismissHandler:PSPDFKit.Signatures.Listeners.IOnSignaturePickedListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"n_onSignaturePicked:(Lcom/pspdfkit/signatures/Signature;)V:GetOnSignaturePicked_Lcom_pspdfkit_signatures_Signature_Handler:PSPDFKit.Signatures.Listeners.IOnSignaturePickedListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"n_onSignatureCreated:(Lcom/pspdfkit/signatures/Signature;Z)V:GetOnSignatureCreated_Lcom_pspdfkit_signatures_Signature_ZHandler:PSPDFKit.Signatures.Listeners.IOnSignaturePickedListener, PSPDFKit.dotnet.Android\n" +
			"n_onSignatureUiDataCollected:(Lcom/pspdfkit/signatures/Signature;Lcom/pspdfkit/ui/signatures/SignatureUiData;)V:GetOnSignatureUiDataCollected_Lcom_pspdfkit_signatures_Signature_Lcom_pspdfkit_ui_signatures_SignatureUiData_Handler:PSPDFKit.Signatures.Listeners.IOnSignaturePickedListener, PSPDFKit.dotnet.Android\n" +
			"";
		// Runs in the static initializer so registration is done before any native method can be
		// called on an instance.
		mono.android.Runtime.register ("PSPDFKit.Signatures.Listeners.IOnSignaturePickedListenerImplementor, PSPDFKit.dotnet.Android", OnSignaturePickedListenerImplementor.class, __md_methods);
	}


	public OnSignaturePickedListenerImplementor ()
	{
		super ();
		// Activation runs only when the runtime class is exactly this one, so an instance of a
		// subclass is not activated here.
		if (getClass () == OnSignaturePickedListenerImplementor.class) {
			mono.android.TypeManager.Activate ("PSPDFKit.Signatures.Listeners.IOnSignaturePickedListenerImplementor, PSPDFKit.dotnet.Android", "", this, new java.lang.Object[] {  });
		}
	}

	public void onDismiss ()
	{
		n_onDismiss ();
	}

	private native void n_onDismiss ();


	public void onSignaturePicked (com.pspdfkit.signatures.Signature signature)
	{
		n_onSignaturePicked (signature);
	}

	private native void n_onSignaturePicked (com.pspdfkit.signatures.Signature signature);


	public void onSignatureCreated (com.pspdfkit.signatures.Signature signature, boolean saveSignature)
	{
		n_onSignatureCreated (signature, saveSignature);
	}

	private native void n_onSignatureCreated (com.pspdfkit.signatures.Signature signature, boolean saveSignature);


	public void onSignatureUiDataCollected (com.pspdfkit.signatures.Signature signature, com.pspdfkit.ui.signatures.SignatureUiData data)
	{
		n_onSignatureUiDataCollected (signature, data);
	}

	private native void n_onSignatureUiDataCollected (com.pspdfkit.signatures.Signature signature, com.pspdfkit.ui.signatures.SignatureUiData data);

	/**
	 * Created lazily on the first add; holds strong references that keep added objects reachable
	 * until they are cleared.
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
		// Clearing before any add does nothing, since the list is still null.
		if (refList != null)
			refList.clear ();
	}
}
