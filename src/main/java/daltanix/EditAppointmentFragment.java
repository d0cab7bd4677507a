/*
 * Ties this Java fragment to a managed type: static registration happens first, and then each
 * constructor activates the managed peer.
 */
package daltanix;

import java.util.ArrayList;

import mono.android.TypeManager;

public class EditAppointmentFragment
	extends crc641c4c52e7cfb74d5f.SMBaseClosableFragment_1
{
	/**
	 * An empty method table means no overrides here call into native code.
	 */
	public static final String __md_methods = 
		"";
	static {
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.EditAppointmentFragment, Servman.Mobile.Droid", EditAppointmentFragment.class, __md_methods);
	}

	private ArrayList refList;
	/**
	 * The empty signature string selects the managed constructor that takes no arguments.
	 */
	public EditAppointmentFragment ()
	{
		if (getClass () == EditAppointmentFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.EditAppointmentFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	public EditAppointmentFragment (int p0)
	{
		super (p0);
		// A subclass instance fails this test, so this class does not activate it.
		if (getClass () == EditAppointmentFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.EditAppointmentFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { p0 });
	}

	/**
	 * A plain ArrayList holds every object added, duplicates included, which keeps each one
	 * reachable.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new ArrayList ();
		refList.add (obj);
	}

	/**
	 * This does nothing if nothing was ever added, because the list is still null.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
