/*
 * Java peer for a managed home-feed fragment type: it registers the type on class load, activates
 * the type per exact instance, and holds references in a list.
 */
package syralor;

import java.util.ArrayList;

import mono.android.TypeManager;

public class PendingsFragment
	extends crc64dba01ca3da984213.HomeFeedBaseFragment_1
{
	public static final String __md_methods = 
		"";
	static {
		// An empty method list means only the type mapping is registered.
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.Dashboard.Home.PendingsFragment, Servman.Mobile.Droid", PendingsFragment.class, __md_methods);
	}

	private ArrayList refList;
	public PendingsFragment ()
	{
		// When a subclass is constructed, getClass() differs, so this call is skipped.
		if (getClass () == PendingsFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Dashboard.Home.PendingsFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * p0 passes to the superclass and then to the managed constructor, which takes one Int32.
	 */
	public PendingsFragment (int p0)
	{
		super (p0);
		if (getClass () == PendingsFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Dashboard.Home.PendingsFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { p0 });
	}

	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new ArrayList ();
		refList.add (obj);
	}

	/**
	 * Releases all held references while keeping the list for reuse; it does nothing if the list
	 * was never created.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
