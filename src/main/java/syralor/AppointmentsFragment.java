/*
 * Home-feed fragment peer: loading the class maps it to a managed type, its constructors activate
 * that type for exact instances, and a list retains objects handed over by the runtime.
 */
package syralor;

import java.util.ArrayList;

import mono.android.TypeManager;

public class AppointmentsFragment
	extends crc64dba01ca3da984213.HomeFeedBaseFragment_1
{
	public static final String __md_methods = 
		"";
	static {
		// The method list is empty, so no Java method here forwards to native code.
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.Dashboard.Home.AppointmentsFragment, Servman.Mobile.Droid", AppointmentsFragment.class, __md_methods);
	}

	private ArrayList refList;
	public AppointmentsFragment ()
	{
		// The exact-class check stops subclass instances from being activated under this type
		// name.
		if (getClass () == AppointmentsFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Dashboard.Home.AppointmentsFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * p0 goes to the superclass and then, as one Int32, to the managed constructor.
	 */
	public AppointmentsFragment (int p0)
	{
		super (p0);
		if (getClass () == AppointmentsFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Dashboard.Home.AppointmentsFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { p0 });
	}

	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new ArrayList ();
		refList.add (obj);
	}

	/**
	 * The list is kept after clearing and reused by the next add.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
