/*
 * Connects a Java line-spacing picker listener to a .NET managed object. Loading the class
 * registers the native method table, and the constructor activates the managed peer. Each
 * onLineSpacingSelected call then passes its float straight to the native handler.
 */
package mono.com.pspdfkit.ui.inspector.views;

public class ContentEditingLineSpacingPickerView_LineSpacingPickerListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.pspdfkit.ui.inspector.views.ContentEditingLineSpacingPickerView.LineSpacingPickerListener
{
	public static final String __md_methods;
	static {
		// Each entry has the form name:JNI signature:handler getter:invoker type and ends with a
		// newline; (F)V means one float in and void out.
		__md_methods = 
			"n_onLineSpacingSelected:(F)V:GetOnLineSpacingSelected_FHandler:PSPDFKit.UI.Inspector.Views.ContentEditingLineSpacingPickerView/ILineSpacingPickerListenerInvoker, PSPDFKit.dotnet.Android\n" +
			"";
		mono.android.Runtime.register ("PSPDFKit.UI.Inspector.Views.ContentEditingLineSpacingPickerView+ILineSpacingPickerListenerImplementor, PSPDFKit.dotnet.Android", ContentEditingLineSpacingPickerView_LineSpacingPickerListenerImplementor.class, __md_methods);
	}
	public ContentEditingLineSpacingPickerView_LineSpacingPickerListenerImplementor ()
	{
		super ();
		// Only an instance of exactly this class activates its managed peer here, so subclasses
		// are not activated twice.
		if (getClass () == ContentEditingLineSpacingPickerView_LineSpacingPickerListenerImplementor.class)
			mono.android.TypeManager.Activate ("PSPDFKit.UI.Inspector.Views.ContentEditingLineSpacingPickerView+ILineSpacingPickerListenerImplementor, PSPDFKit.dotnet.Android", "", this, new java.lang.Object[] {  });
	}
	@Override
	public void onLineSpacingSelected (float p0)
	{
		n_onLineSpacingSelected (p0);
	}
	private native void n_onLineSpacingSelected (float p0);
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first added reference and keeps each added object reachable
		// until it is cleared.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
	private java.util.ArrayList refList;
}
