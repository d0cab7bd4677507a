/*
 * Abstract layer in a chain of detail-edit fragments, registered with the Mono runtime under a
 * generic managed type name; it contributes only activation checks and reference tracking.
 */
package zalterex;

public abstract class BaseItemDetailEditFragment_1
	extends zalterex.BaseOrderItemDetailEditFragment_1
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.Order.Items.Details.BaseItemDetailEditFragment`1, Servman.Mobile.Droid", BaseItemDetailEditFragment_1.class, __md_methods);
	}


	public BaseItemDetailEditFragment_1 ()
	{
		super ();
		// Because the class is abstract, getClass never returns it, so this test never passes here
		// and activation is left to the concrete subclass's own constructor.
		if (getClass () == BaseItemDetailEditFragment_1.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Items.Details.BaseItemDetailEditFragment`1, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	public BaseItemDetailEditFragment_1 (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == BaseItemDetailEditFragment_1.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Items.Details.BaseItemDetailEditFragment`1, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
	}

	/**
	 * Each object added here stays strongly reachable from this fragment until the list is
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
		if (refList != null)
			refList.clear ();
	}
}
