/*
 * Pairs this fragment class with the managed type named in its registration string via the Mono
 * runtime, leaving all fragment behavior to its closable base class.
 */
package solnevex;

public class OrderClientSystemsFragment
	extends crc641c4c52e7cfb74d5f.SMBaseClosableFragment_1
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// The static block runs once, at class initialization, so registration is done before any
		// constructor can call Activate.
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.Order.Systems.OrderClientSystemsFragment, Servman.Mobile.Droid", OrderClientSystemsFragment.class, __md_methods);
	}


	public OrderClientSystemsFragment ()
	{
		super ();
		if (getClass () == OrderClientSystemsFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Systems.OrderClientSystemsFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	public OrderClientSystemsFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == OrderClientSystemsFragment.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Systems.OrderClientSystemsFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
	}

	private java.util.ArrayList refList;
	/**
	 * The list is created on the first add, so a fragment that never receives a reference holds no
	 * list at all; the same object may be added more than once.
	 */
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
