// Stand-in for the .NET for Android runtime (host program, not rebuilt here). The real runtime
// binds each method-table entry to the class's private native method and to a managed handler;
// this one checks each entry against the class's native methods and records the registration.
// The natives stay unbound on the JVM: the managed side runs only in the .NET runtime.
package mono.android;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Runtime {
	/** One registration: the managed type, its Java class and the native method names it binds. */
	public static final class Registration {
		public final String managedType;
		public final Class<?> javaClass;
		public final List<String> methods;

		Registration (String managedType, Class<?> javaClass, List<String> methods)
		{
			this.managedType = managedType;
			this.javaClass = javaClass;
			this.methods = methods;
		}
	}

	private static final Map<Class<?>, List<Registration>> registrations = new LinkedHashMap<> ();

	private Runtime ()
	{
	}

	/**
	 * Registers a Java peer class for a managed type. methods is "" or lines of
	 * "n_name:JNI descriptor:handler[:connector]", each ending in a newline; each must name a
	 * native method of the class with that descriptor.
	 */
	public static synchronized void register (String managedType, Class<?> cls, String methods)
	{
		if (managedType == null || managedType.isEmpty () || cls == null || methods == null)
			throw new IllegalArgumentException ("managed type, class and method table are required");
		List<String> bound = new ArrayList<> ();
		for (String line : methods.split ("\n")) {
			if (line.isEmpty ())
				continue;
			String[] parts = line.split (":", 4);
			if (parts.length < 3)
				throw new IllegalArgumentException ("bad method-table entry for " + managedType + ": " + line);
			if (findNative (cls, parts [0], parts [1]) == null)
				throw new IllegalArgumentException ("no native method " + parts [0] + parts [1] + " in " + cls.getName ());
			bound.add (parts [0]);
		}
		registrations.computeIfAbsent (cls, k -> new ArrayList<> ())
			.add (new Registration (managedType, cls, Collections.unmodifiableList (bound)));
	}

	/** The registrations made for a class, in order. */
	public static synchronized List<Registration> registrationsOf (Class<?> cls)
	{
		return new ArrayList<> (registrations.getOrDefault (cls, Collections.emptyList ()));
	}

	private static Method findNative (Class<?> cls, String name, String descriptor)
	{
		for (Method m : cls.getDeclaredMethods ()) {
			if (m.getName ().equals (name) && Modifier.isNative (m.getModifiers ()) && descriptor.equals (descriptorOf (m)))
				return m;
		}
		return null;
	}

	static String descriptorOf (Method m)
	{
		StringBuilder sb = new StringBuilder ("(");
		for (Class<?> p : m.getParameterTypes ())
			sb.append (descriptorOf (p));
		return sb.append (')').append (descriptorOf (m.getReturnType ())).toString ();
	}

	private static String descriptorOf (Class<?> c)
	{
		if (c.isArray ())
			return c.getName ().replace ('.', '/');
		if (c == void.class) return "V";
		if (c == boolean.class) return "Z";
		if (c == byte.class) return "B";
		if (c == char.class) return "C";
		if (c == short.class) return "S";
		if (c == int.class) return "I";
		if (c == long.class) return "J";
		if (c == float.class) return "F";
		if (c == double.class) return "D";
		return "L" + c.getName ().replace ('.', '/') + ";";
	}
}
