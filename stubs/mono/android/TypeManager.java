// Stand-in for the .NET for Android runtime (host program, not rebuilt here). The real type
// manager creates the managed peer of a Java object; this one records each request (managed type,
// constructor signature, Java instance and arguments) so that the host's side can be seen.
package mono.android;

import java.util.ArrayList;
import java.util.List;

public final class TypeManager {
	/** One activation request. signature is "" or assembly-qualified parameter types. */
	public static final class Activation {
		public final String typeName;
		public final String signature;
		public final Object instance;
		public final Object[] arguments;

		Activation (String typeName, String signature, Object instance, Object[] arguments)
		{
			this.typeName = typeName;
			this.signature = signature;
			this.instance = instance;
			this.arguments = arguments;
		}
	}

	private static final List<Activation> activations = new ArrayList<> ();

	private TypeManager ()
	{
	}

	public static synchronized void Activate (String typeName, String signature, Object instance, Object[] args)
	{
		if (typeName == null || signature == null || instance == null || args == null)
			throw new IllegalArgumentException ("type, signature, instance and arguments are required");
		activations.add (new Activation (typeName, signature, instance, args.clone ()));
	}

	/** The activation requests made for an instance, in order. */
	public static synchronized List<Activation> activationsOf (Object instance)
	{
		List<Activation> found = new ArrayList<> ();
		for (Activation a : activations) {
			if (a.instance == instance)
				found.add (a);
		}
		return found;
	}
}
