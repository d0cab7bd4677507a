/*
 * Middle abstract layer shared by the item and labor detail-edit branches; its static block
 * registers it with the Mono runtime and its constructors pass straight through to the
 * short-detail base.
 */
package zalterex;

public abstract class BaseOrderItemDetailEditFragment_1
	extends zalterex.BaseOrderItemShortDetailEditFragment_1
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.Order.Items.Details.BaseOrderItemDetailEditFragment`1, Servman.Mobile.Droid", BaseOrderItemDetailEditFragment_1.class, __md_methods);
	}


	public BaseOrderItemDetailEditFragment_1 ()
	{
		super ();
		if (getClass () == BaseOrderItemDetailEditFragment_1.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Items.Details.BaseOrderItemDetailEditFragment`1, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	public BaseOrderItemDetailEditFragment_1 (int contentLayoutId)
	{
		// The layout id goes to the base first; the exact-class check below then fails for every
		// object, because this class is abstract.
		super (contentLayoutId);
		if (getClass () == BaseOrderItemDetailEditFragment_1.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Items.Details.BaseOrderItemDetailEditFragment`1, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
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
		// The null check covers a fragment to which no reference was ever added.
		if (refList != null)
			refList.clear ();
	}
}
