/*
 * Java peer for a managed fragment type. Loading the class registers it with the Mono runtime,
 * each constructor creates the managed object that backs it, and a list on the peer keeps Java
 * objects reachable for the managed side.
 */
package daltanix;

import java.util.ArrayList;

import mono.android.TypeManager;

public class AppointmentDetailsFragment
	extends crc641c4c52e7cfb74d5f.SMBaseBaseFragment_1
{
	/**
	 * Empty, so this class routes none of its Java methods to native code.
	 */
	public static final String __md_methods = 
		"";
	static {
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.AppointmentDetailsFragment, Servman.Mobile.Droid", AppointmentDetailsFragment.class, __md_methods);
	}

	private ArrayList refList;
	public AppointmentDetailsFragment ()
	{
		// Because of the exact-class test, building a subclass skips this activation.
		if (getClass () == AppointmentDetailsFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.AppointmentDetailsFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The int goes to the superclass and is also passed to the managed constructor, whose
	 * parameter type the second string names.
	 */
	public AppointmentDetailsFragment (int p0)
	{
		super (p0);
		if (getClass () == AppointmentDetailsFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.AppointmentDetailsFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { p0 });
	}

	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created only on the first add.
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
