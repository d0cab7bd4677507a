/*
 * Root of the item detail-edit chain, extending the closable base fragment; each class down the
 * chain registers itself with the Mono runtime and repeats the same exact-class activation check,
 * so only the concrete class at the bottom activates.
 */
package zalterex;

public abstract class BaseOrderItemShortDetailEditFragment_1
	extends crc641c4c52e7cfb74d5f.SMBaseClosableFragment_1
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.Order.Items.Details.BaseOrderItemShortDetailEditFragment`1, Servman.Mobile.Droid", BaseOrderItemShortDetailEditFragment_1.class, __md_methods);
	}


	public BaseOrderItemShortDetailEditFragment_1 ()
	{
		super ();
		// Building an OrderItemDetailEditFragment runs this constructor first; getClass returns
		// OrderItemDetailEditFragment there, so this test is false and nothing is activated yet.
		if (getClass () == BaseOrderItemShortDetailEditFragment_1.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Items.Details.BaseOrderItemShortDetailEditFragment`1, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	public BaseOrderItemShortDetailEditFragment_1 (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == BaseOrderItemShortDetailEditFragment_1.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Items.Details.BaseOrderItemShortDetailEditFragment`1, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
	}

	/**
	 * This list is private to this class, separate from the same-named field in each class of the
	 * chain.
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
