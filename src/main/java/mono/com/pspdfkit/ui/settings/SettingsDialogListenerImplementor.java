/*
 * Forwards settings-dialog listener callbacks from Java into a managed .NET peer: a static block
 * registers the native methods with the Mono runtime, the constructor activates the peer, and each
 * callback calls its native counterpart.
 */
package mono.com.pspdfkit.ui.settings;

public class SettingsDialogListenerImplementor
	implements
		com.pspdfkit.ui.settings.SettingsDialogListener,
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry maps a native method and its JNI signature to the managed handler that serves
		// it.
		__md_methods = 
			"n_onSettingsClose:()V:GetOnSettingsCloseHandler:PSPDFKit.UI.Settings.ISettingsDialogListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"n_onSettingsSave:(Lcom/pspdfkit/ui/settings/SettingsOptions;)V:GetOnSettingsSave_Lcom_pspdfkit_ui_settings_SettingsOptions_Handler:PSPDFKit.UI.Settings.ISettingsDialogListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"";
		mono.android.Runtime.register ("PSPDFKit.UI.Settings.ISettingsDialogListenerImplementor, PSPDFKit.dotnet.Android", SettingsDialogListenerImplementor.class, __md_methods);
	}


	public SettingsDialogListenerImplementor ()
	{
		super ();
		// Subclasses are skipped here, so the exact class only activates its own managed type.
		if (getClass () == SettingsDialogListenerImplementor.class)
			mono.android.TypeManager.Activate ("PSPDFKit.UI.Settings.ISettingsDialogListenerImplementor, PSPDFKit.dotnet.Android", "", this, new java.lang.Object[] {  });
	}


	public void onSettingsClose ()
	{
		n_onSettingsClose ();
	}

	private native void n_onSettingsClose ();


	public void onSettingsSave (com.pspdfkit.ui.settings.SettingsOptions options)
	{
		n_onSettingsSave (options);
	}

	private native void n_onSettingsSave (com.pspdfkit.ui.settings.SettingsOptions options);

	/**
	 * Created lazily on the first added reference; it keeps added objects reachable until they are
	 * cleared.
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
		// Calling this before any reference was added does nothing.
		if (refList != null)
			refList.clear ();
	}
}
