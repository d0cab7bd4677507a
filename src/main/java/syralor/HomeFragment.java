/*
 * Drawer-aware fragment peer that also serves as a tab configuration strategy. When
 * TabLayoutMediator calls onConfigureTab for a tab, the call passes straight to a native method
 * bound at registration. Class load registers the managed type, the constructors activate it for
 * exact instances, and a list retains referenced objects.
 */
package syralor;

import java.util.ArrayList;

import mono.android.TypeManager;

public class HomeFragment
	extends crc641c4c52e7cfb74d5f.DrawerAwareBaseFragment_1
	implements
		com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
{
	public static final String __md_methods;
	static {
		// A single newline-terminated entry gives the Java method name, its JNI signature (a
		// TabLayout.Tab and an int, returning void) and the managed handler and type that the
		// runtime binds to n_onConfigureTab.
		__md_methods = 
			"n_onConfigureTab:(Lcom/google/android/material/tabs/TabLayout$Tab;I)V:GetOnConfigureTab_Lcom_google_android_material_tabs_TabLayout_Tab_IHandler:Google.Android.Material.Tabs.TabLayoutMediator/ITabConfigurationStrategyInvoker, Xamarin.Google.Android.Material\n" +
			"";
		mono.android.Runtime.register ("Servman.Mobile.Droid.Views.Fragments.Dashboard.Home.HomeFragment, Servman.Mobile.Droid", HomeFragment.class, __md_methods);
	}

	private ArrayList refList;
	public HomeFragment ()
	{
		// Activation is skipped for subclasses because of the exact-class comparison.
		if (getClass () == HomeFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Dashboard.Home.HomeFragment, Servman.Mobile.Droid", "", this, new java.lang.Object[] {  });
	}


	public HomeFragment (int p0)
	{
		super (p0);
		if (getClass () == HomeFragment.class)
			TypeManager.Activate ("Servman.Mobile.Droid.Views.Fragments.Dashboard.Home.HomeFragment, Servman.Mobile.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { p0 });
	}


	/**
	 * p0 is the tab to set up, and p1 is the position passed by the caller. All of the work
	 * happens in the native method.
	 */
	public void onConfigureTab (com.google.android.material.tabs.TabLayout.Tab p0, int p1)
	{
		n_onConfigureTab (p0, p1);
	}

	private native void n_onConfigureTab (com.google.android.material.tabs.TabLayout.Tab p0, int p1);

	/**
	 * The list is created lazily, and every object added stays reachable until it is cleared.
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
