/*
 * Concrete labor-item detail-edit fragment at the bottom of the labor branch; creating it runs the
 * constructor chain up to the closable base and then activates its managed counterpart through the
 * Mono runtime.
 */
package zalterex;

public class LaborItemDetailEditFragment
	extends zalterex.BaseLaborItemDetailEditFragment_1
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.Order.Items.Details.LaborItemDetailEditFragment, Servman.Mobile.Droid", LaborItemDetailEditFragment.class, __md_methods);
	}


	public LaborItemDetailEditFragment ()
	{
		super ();
		// For a plain instance this is the check that passes, since getClass equals this class;
		// the empty type string matches the empty argument array.
		if (getClass () == LaborItemDetailEditFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Items.Details.LaborItemDetailEditFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	public LaborItemDetailEditFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == LaborItemDetailEditFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Items.Details.LaborItemDetailEditFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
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
