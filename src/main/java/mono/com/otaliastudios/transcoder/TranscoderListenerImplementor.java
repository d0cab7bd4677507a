/*
 * Java listener for transcoding jobs in the transcoder library. Its cancel, complete, failure and
 * progress callbacks each pass their argument, unchanged, to a private native method. The static
 * block binds those methods to .NET handlers through the Mono runtime. Construction activates the
 * managed peer, and the reference list holds Java objects for it.
 */
package mono.com.otaliastudios.transcoder;

public class TranscoderListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.otaliastudios.transcoder.TranscoderListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The JNI signatures, (I)V for completion and (D)V for progress, must match the native
		// declarations below; otherwise the binding cannot find the method.
		__md_methods = 
			"n_onTranscodeCanceled:()V:GetOnTranscodeCanceledHandler:Com.Otaliastudios.Transcoder.ITranscoderListenerInvoker, DroidTranscoder\n" +
			"n_onTranscodeCompleted:(I)V:GetOnTranscodeCompleted_IHandler:Com.Otaliastudios.Transcoder.ITranscoderListenerInvoker, DroidTranscoder\n" +
			"n_onTranscodeFailed:(Ljava/lang/Throwable;)V:GetOnTranscodeFailed_Ljava_lang_Throwable_Handler:Com.Otaliastudios.Transcoder.ITranscoderListenerInvoker, DroidTranscoder\n" +
			"n_onTranscodeProgress:(D)V:GetOnTranscodeProgress_DHandler:Com.Otaliastudios.Transcoder.ITranscoderListenerInvoker, DroidTranscoder\n" +
			"";
		mono.android.Runtime.register ("Com.Otaliastudios.Transcoder.ITranscoderListenerImplementor, DroidTranscoder", TranscoderListenerImplementor.class, __md_methods);
	}


	public TranscoderListenerImplementor ()
	{
		super ();
		// Activation is limited to an exact instance of this class, so subclasses do not create a
		// second managed peer of this type.
		if (getClass () == TranscoderListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Otaliastudios.Transcoder.ITranscoderListenerImplementor, DroidTranscoder", "", this, new java.lang.Object[] {  });
	}


	public void onTranscodeCanceled ()
	{
		n_onTranscodeCanceled ();
	}

	private native void n_onTranscodeCanceled ();


	/**
	 * The int result code is passed to managed code without interpretation.
	 */
	public void onTranscodeCompleted (int p0)
	{
		n_onTranscodeCompleted (p0);
	}

	private native void n_onTranscodeCompleted (int p0);


	public void onTranscodeFailed (java.lang.Throwable p0)
	{
		n_onTranscodeFailed (p0);
	}

	private native void n_onTranscodeFailed (java.lang.Throwable p0);


	/**
	 * Progress arrives as a double and is forwarded on each call without any range check here.
	 */
	public void onTranscodeProgress (double p0)
	{
		n_onTranscodeProgress (p0);
	}

	private native void n_onTranscodeProgress (double p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// The null check covers a peer that never received a reference.
		if (refList != null)
			refList.clear ();
	}
}
