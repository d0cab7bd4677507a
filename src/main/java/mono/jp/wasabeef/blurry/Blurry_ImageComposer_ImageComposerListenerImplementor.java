/*
 * Connects the Blurry image-composer listener to a managed Mono peer. The static block registers
 * the class and its native method table with the Mono runtime, the constructor activates the
 * managed counterpart, and onImageReady passes each drawable to the native method.
 */
package mono.jp.wasabeef.blurry;

public class Blurry_ImageComposer_ImageComposerListenerImplementor
	implements
		mono.android.IGCUserPeer,
		jp.wasabeef.blurry.Blurry.ImageComposer.ImageComposerListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry pairs a native method name and JNI signature with a managed handler.
		__md_methods = 
			"n_onImageReady:(Landroid/graphics/drawable/BitmapDrawable;)V:GetOnImageReady_Landroid_graphics_drawable_BitmapDrawable_Handler:JP.Wasabeef.BlurryLib.Blurry/ImageComposer/IImageComposerListenerInvoker, Wasabeef.Blurry\n" +
			"";
		mono.android.Runtime.register ("JP.Wasabeef.BlurryLib.Blurry+ImageComposer+IImageComposerListenerImplementor, Wasabeef.Blurry", Blurry_ImageComposer_ImageComposerListenerImplementor.class, __md_methods);
	}
	public Blurry_ImageComposer_ImageComposerListenerImplementor()
	{
		super ();
		// Only an exact instance activates here; subclasses skip this call.
		if (getClass () == Blurry_ImageComposer_ImageComposerListenerImplementor.class)
			mono.android.TypeManager.Activate ("JP.Wasabeef.BlurryLib.Blurry+ImageComposer+IImageComposerListenerImplementor, Wasabeef.Blurry", "", this, new java.lang.Object[] {  });
	}
	public void onImageReady (android.graphics.drawable.BitmapDrawable p0)
	{
		n_onImageReady (p0);
	}
	private native void n_onImageReady (android.graphics.drawable.BitmapDrawable p0);
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list stays null until the first add, and clearing it keeps it allocated.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
	/**
	 * Objects added here stay reachable from this instance until the list is cleared.
	 */
	private java.util.ArrayList refList;
}
