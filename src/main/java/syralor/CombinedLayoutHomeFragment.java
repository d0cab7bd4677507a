/*
 * Maps this home-feed fragment to its managed type when the class loads. Either constructor
 * activates the managed instance when the object is exactly this class, and added objects are held
 * strongly until cleared.
 */
package syralor;

import java.util.ArrayList;

import mono.android.TypeManager;

public class CombinedLayoutHomeFragment
	extends crc64dba01ca3da984213.HomeFeedBaseFragment_1
{
	public static final String __md_methods = 
		"";
	static {
		// This registers the type only, because the method table passed is empty.
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.Dashboard.Home.CombinedLayoutHomeFragment, Servman.Mobile.Droid", CombinedLayoutHomeFragment.class, __md_methods);
	}

	private ArrayList refList;
	public CombinedLayoutHomeFragment ()
	{
		// The empty argument-signature string matches a managed constructor that takes no
		// parameters.
		if (getClass () == CombinedLayoutHomeFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Dashboard.Home.CombinedLayoutHomeFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The superclass receives p0 first, and then the same value is boxed into the managed
	 * activation arguments.
	 */
	public CombinedLayoutHomeFragment (int p0)
	{
		super (p0);
		if (getClass () == CombinedLayoutHomeFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Dashboard.Home.CombinedLayoutHomeFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { p0 });
	}

	/**
	 * The list is allocated on first use, and every later add, duplicates included, appends to it.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
