/*
 * Static facade that groups Kotlin map helpers under one class. Each method forwards its arguments
 * unchanged to MapsKt__MapsKt or MapsKt__MapsJVMKt and returns that result. Further helpers come
 * from extending MapsKt___MapsKt. The class holds no state.
 */
package kotlin.collections;

public abstract class MapsKt
	extends kotlin.collections.MapsKt___MapsKt
{


	/**
	 * Finishes a map obtained from createMapBuilder, so the two are meant to be used as a pair.
	 */
	public static java.util.Map build (java.util.Map p0)
	{
		return kotlin.collections.MapsKt__MapsJVMKt.build (p0);
	}


	public static java.util.Map createMapBuilder ()
	{
		return kotlin.collections.MapsKt__MapsJVMKt.createMapBuilder ();
	}


	public static java.util.Map createMapBuilder (int p0)
	{
		return kotlin.collections.MapsKt__MapsJVMKt.createMapBuilder (p0);
	}


	public static java.util.Map emptyMap ()
	{
		return kotlin.collections.MapsKt__MapsKt.emptyMap ();
	}


	/**
	 * Unlike Map.get, a missing key raises NoSuchElementException instead of returning null.
	 */
	public static java.lang.Object getValue (java.util.Map p0, java.lang.Object p1)
	{
		return kotlin.collections.MapsKt__MapsKt.getValue (p0, p1);
	}


	public static java.util.HashMap hashMapOf (kotlin.Pair... p0)
	{
		return kotlin.collections.MapsKt__MapsKt.hashMapOf (p0);
	}


	/**
	 * Gives an initial hash map capacity large enough that the expected number of entries fits
	 * without a rehash.
	 */
	public static int mapCapacity (int p0)
	{
		return kotlin.collections.MapsKt__MapsJVMKt.mapCapacity (p0);
	}


	public static java.util.Map mapOf (kotlin.Pair... p0)
	{
		return kotlin.collections.MapsKt__MapsKt.mapOf (p0);
	}


	public static java.util.Map mutableMapOf (kotlin.Pair... p0)
	{
		return kotlin.collections.MapsKt__MapsKt.mutableMapOf (p0);
	}


	/**
	 * On a duplicate key, the entry from the second map replaces the one from the first.
	 */
	public static java.util.Map plus (java.util.Map p0, java.util.Map p1)
	{
		return kotlin.collections.MapsKt__MapsKt.plus (p0, p1);
	}


	public static java.util.Map plus (java.util.Map p0, kotlin.Pair p1)
	{
		return kotlin.collections.MapsKt__MapsKt.plus (p0, p1);
	}


	public static java.util.Map toMap (java.lang.Iterable p0)
	{
		return kotlin.collections.MapsKt__MapsKt.toMap (p0);
	}


	public static java.util.Map toMap (java.util.Map p0)
	{
		return kotlin.collections.MapsKt__MapsKt.toMap (p0);
	}


	public static java.util.Map toMutableMap (java.util.Map p0)
	{
		return kotlin.collections.MapsKt__MapsKt.toMutableMap (p0);
	}

}
