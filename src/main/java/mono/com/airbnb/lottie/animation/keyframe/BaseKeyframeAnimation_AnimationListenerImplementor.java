/*
 * Java listener for Lottie keyframe animations that forwards each onValueChanged call to managed
 * code. Registration in the static block links the private native method to the handler named in
 * __md_methods. Construction activates the matching managed object, and the reference list lets
 * that object pin Java objects.
 */
package mono.com.airbnb.lottie.animation.keyframe;

public class BaseKeyframeAnimation_AnimationListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The single entry names the native method, its JNI signature ()V, the managed handler
		// getter and the invoker type that supplies it.
		__md_methods = 
			"n_onValueChanged:()V:GetOnValueChangedHandler:Com.Airbnb.Lottie.Animation.Keyframe.BaseKeyframeAnimation/IAnimationListenerInvoker, DroidFullLottieBinding\n" +
			"";
		mono.android.Runtime.register ("Com.Airbnb.Lottie.Animation.Keyframe.BaseKeyframeAnimation+IAnimationListenerImplementor, DroidFullLottieBinding", BaseKeyframeAnimation_AnimationListenerImplementor.class, __md_methods);
	}


	public BaseKeyframeAnimation_AnimationListenerImplementor ()
	{
		super ();
		// The check makes sure that only a direct instance activates this managed type, not a
		// subclass instance.
		if (getClass () == BaseKeyframeAnimation_AnimationListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Airbnb.Lottie.Animation.Keyframe.BaseKeyframeAnimation+IAnimationListenerImplementor, DroidFullLottieBinding", "", this, new java.lang.Object[] {  });
	}


	public void onValueChanged ()
	{
		n_onValueChanged ();
	}

	private native void n_onValueChanged ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clearing drops the pinned references but keeps the list object for later adds.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
