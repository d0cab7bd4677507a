/*
 * Java peer for a managed login fragment type, bound at class load, with activation in its
 * constructors and a retained-reference list.
 */
package daltanix;

import java.util.ArrayList;

import mono.android.TypeManager;

public class LoginFragment
	extends crc641c4c52e7cfb74d5f.SMBaseBaseFragment_1
{
	public static final String __md_methods = 
		"";
	static {
		// Registration binds this class to the managed type name with an empty method list.
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.LoginFragment, Servman.Mobile.Droid", LoginFragment.class, __md_methods);
	}

	private ArrayList refList;
	public LoginFragment ()
	{
		// Skipped for subclasses, because getClass() then returns the subclass.
		if (getClass () == LoginFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.LoginFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * p0 reaches the superclass first, and then the managed constructor, which takes one Int32.
	 */
	public LoginFragment (int p0)
	{
		super (p0);
		if (getClass () == LoginFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.LoginFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { p0 });
	}

	/**
	 * The list is created lazily, so a fragment that never gets references allocates none.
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
