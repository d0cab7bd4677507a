/*
 * Abstract labor branch of the detail-edit fragment chain; it links its Java class to a generic
 * managed type through the Mono runtime and tracks references, leaving fragment behavior to its
 * bases.
 */
package zalterex;

public abstract class BaseLaborItemDetailEditFragment_1
	extends zalterex.BaseOrderItemDetailEditFragment_1
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.Order.Items.Details.BaseLaborItemDetailEditFragment`1, Servman.Mobile.Droid", BaseLaborItemDetailEditFragment_1.class, __md_methods);
	}


	public BaseLaborItemDetailEditFragment_1 ()
	{
		super ();
		if (getClass () == BaseLaborItemDetailEditFragment_1.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Items.Details.BaseLaborItemDetailEditFragment`1, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	public BaseLaborItemDetailEditFragment_1 (int contentLayoutId)
	{
		super (contentLayoutId);
		// The class is abstract, so getClass never equals it and Activate is not reached; a
		// concrete subclass such as LaborItemDetailEditFragment passes its own check after this
		// super call returns.
		if (getClass () == BaseLaborItemDetailEditFragment_1.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Items.Details.BaseLaborItemDetailEditFragment`1, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
	}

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
