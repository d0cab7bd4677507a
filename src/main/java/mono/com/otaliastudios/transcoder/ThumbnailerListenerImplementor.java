/*
 * Java listener for thumbnail extraction in the transcoder library. Each of its four callbacks
 * passes its argument, unchanged, to a private native method bound to a .NET handler. The static
 * block registers those bindings with the Mono runtime; the constructor creates the managed peer.
 * The reference list keeps Java objects reachable for the managed side.
 */
package mono.com.otaliastudios.transcoder;

public class ThumbnailerListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.otaliastudios.transcoder.ThumbnailerListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// One line per native method: its name, JNI signature, managed handler getter and invoker
		// type. Each line ends in a newline, and a final empty string closes the table.
		__md_methods = 
			"n_onThumbnail:(Lcom/otaliastudios/transcoder/thumbnail/Thumbnail;)V:GetOnThumbnail_Lcom_otaliastudios_transcoder_thumbnail_Thumbnail_Handler:Com.Otaliastudios.Transcoder.IThumbnailerListenerInvoker, DroidTranscoder\n" +
			"n_onThumbnailsCanceled:()V:GetOnThumbnailsCanceledHandler:Com.Otaliastudios.Transcoder.IThumbnailerListenerInvoker, DroidTranscoder\n" +
			"n_onThumbnailsCompleted:(Ljava/util/List;)V:GetOnThumbnailsCompleted_Ljava_util_List_Handler:Com.Otaliastudios.Transcoder.IThumbnailerListenerInvoker, DroidTranscoder\n" +
			"n_onThumbnailsFailed:(Ljava/lang/Throwable;)V:GetOnThumbnailsFailed_Ljava_lang_Throwable_Handler:Com.Otaliastudios.Transcoder.IThumbnailerListenerInvoker, DroidTranscoder\n" +
			"";
		mono.android.Runtime.register ("Com.Otaliastudios.Transcoder.IThumbnailerListenerImplementor, DroidTranscoder", ThumbnailerListenerImplementor.class, __md_methods);
	}


	public ThumbnailerListenerImplementor ()
	{
		super ();
		// Runs only for an exact instance of this class, so a subclass does not create this
		// managed type as well.
		if (getClass () == ThumbnailerListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Otaliastudios.Transcoder.IThumbnailerListenerImplementor, DroidTranscoder", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Called once per produced thumbnail; the Thumbnail object is handed to managed code as is.
	 */
	public void onThumbnail (com.otaliastudios.transcoder.thumbnail.Thumbnail p0)
	{
		n_onThumbnail (p0);
	}

	private native void n_onThumbnail (com.otaliastudios.transcoder.thumbnail.Thumbnail p0);


	public void onThumbnailsCanceled ()
	{
		n_onThumbnailsCanceled ();
	}

	private native void n_onThumbnailsCanceled ();


	/**
	 * The list of thumbnails goes to managed code untyped, as its signature Ljava/util/List;
	 * shows.
	 */
	public void onThumbnailsCompleted (java.util.List p0)
	{
		n_onThumbnailsCompleted (p0);
	}

	private native void n_onThumbnailsCompleted (java.util.List p0);


	/**
	 * The failure cause is forwarded as a Throwable, so managed code receives the original
	 * exception object.
	 */
	public void onThumbnailsFailed (java.lang.Throwable p0)
	{
		n_onThumbnailsFailed (p0);
	}

	private native void n_onThumbnailsFailed (java.lang.Throwable p0);

	/**
	 * Lazily created holder for objects the managed peer must keep alive.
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
