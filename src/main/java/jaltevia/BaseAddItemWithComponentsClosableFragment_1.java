/*
 * Java peer for an abstract .NET fragment type. The static block registers the class with the Mono
 * runtime. The constructors pass straight to the superclass constructors, and the reference list
 * holds Java objects on behalf of the managed side.
 */
package jaltevia;

public abstract class BaseAddItemWithComponentsClosableFragment_1
	extends crc641c4c52e7cfb74d5f.SMBaseClosableFragment_1
{
/** @hide */
	public static final String __md_methods;
	static {
		// The method table is empty, so registration binds no native callbacks: this class
		// declares no overrides that call into managed code.
		__md_methods = 
			"";
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.Order.Items.SearchAndAdd.Abstract.BaseAddItemWithComponentsClosableFragment`1, Servman.Mobile.Droid", BaseAddItemWithComponentsClosableFragment_1.class, __md_methods);
	}


	public BaseAddItemWithComponentsClosableFragment_1 ()
	{
		super ();
		if (getClass () == BaseAddItemWithComponentsClosableFragment_1.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Items.SearchAndAdd.Abstract.BaseAddItemWithComponentsClosableFragment`1, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	public BaseAddItemWithComponentsClosableFragment_1 (int p0)
	{
		// The layout id or other int argument goes to the superclass unchanged.
		super (p0);
		if (getClass () == BaseAddItemWithComponentsClosableFragment_1.class)
			mono.android.TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Order.Items.SearchAndAdd.Abstract.BaseAddItemWithComponentsClosableFragment`1, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { p0 });
	}

	/**
	 * Strong references handed over from the managed side, so the Java collector keeps them while
	 * this peer is reachable; the list is created lazily on the first add.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the list but keeps it allocated; before any add the list is null and the call does
	 * nothing.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
