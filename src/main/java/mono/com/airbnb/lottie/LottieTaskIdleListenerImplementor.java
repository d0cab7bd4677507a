/*
 * Java listener that Lottie calls when its task idle state changes. onIdleChanged passes the flag
 * to a native method, which the static block binds to a .NET handler through the Mono runtime. The
 * reference list keeps Java objects alive for the managed peer.
 */
package mono.com.airbnb.lottie;

public class LottieTaskIdleListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.airbnb.lottie.LottieTaskIdleListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onIdleChanged:(Z)V:GetOnIdleChanged_ZHandler:Com.Airbnb.Lottie.ILottieTaskIdleListenerInvoker, DroidFullLottieBinding\n" +
			"";
		mono.android.Runtime.register ("Com.Airbnb.Lottie.ILottieTaskIdleListenerImplementor, DroidFullLottieBinding", LottieTaskIdleListenerImplementor.class, __md_methods);
	}


	public LottieTaskIdleListenerImplementor ()
	{
		super ();
		// The managed peer is created only when this exact class is instantiated, so a subclass
		// does not also activate this managed type.
		if (getClass () == LottieTaskIdleListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Airbnb.Lottie.ILottieTaskIdleListenerImplementor, DroidFullLottieBinding", "", this, new java.lang.Object[] {  });
	}


	public void onIdleChanged (boolean p0)
	{
		n_onIdleChanged (p0);
	}

	private native void n_onIdleChanged (boolean p0);

	/**
	 * Filled by the managed side and cleared through monodroidClearReferences; it stays null until
	 * the first add.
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
		if (refList != null)
			refList.clear ();
	}
}
