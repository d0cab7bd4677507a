/*
 * Links a font size picker listener to managed code in the same way: registration happens at class
 * load and activation at construction. Each onFontSelected call passes its boxed Integer, null
 * included, unchanged to the native handler.
 */
package mono.com.pspdfkit.ui.inspector.views;

public class FontPickerInspectorView_FontSizePickerListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.pspdfkit.ui.inspector.views.FontPickerInspectorView.FontSizePickerListener
{
	public static final String __md_methods;
	static {
		// The signature (Ljava/lang/Integer;)V takes a boxed Integer rather than an int, so null
		// can reach the managed handler.
		__md_methods = 
			"n_onFontSelected:(Ljava/lang/Integer;)V:GetOnFontSelected_Ljava_lang_Integer_Handler:PSPDFKit.UI.Inspector.Views.FontPickerInspectorView/IFontSizePickerListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"";
		mono.android.Runtime.register ("PSPDFKit.UI.Inspector.Views.FontPickerInspectorView+IFontSizePickerListenerImplementor, PSPDFKit.dotnet.Android", FontPickerInspectorView_FontSizePickerListenerImplementor.class, __md_methods);
	}
	public FontPickerInspectorView_FontSizePickerListenerImplementor ()
	{
		super ();
		// The empty signature string and empty argument array match this no-argument constructor.
		if (getClass () == FontPickerInspectorView_FontSizePickerListenerImplementor.class)
			mono.android.TypeManager.Activate ("PSPDFKit.UI.Inspector.Views.FontPickerInspectorView+IFontSizePickerListenerImplementor, PSPDFKit.dotnet.Android", "", this, new java.lang.Object[] {  });
	}
	@Override
	public void onFontSelected (java.lang.Integer p0)
	{
		n_onFontSelected (p0);
	}
	private native void n_onFontSelected (java.lang.Integer p0);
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
		// Clearing keeps the list allocated, so later references reuse it.
		if (refList != null)
			refList.clear ();
	}
	private java.util.ArrayList refList;
}
