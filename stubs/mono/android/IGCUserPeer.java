// Stand-in for the .NET for Android runtime (host program, not rebuilt here): the interface that
// every Java peer of a managed object implements, so that the runtime's garbage-collector bridge
// can keep the peer's references.
package mono.android;

public interface IGCUserPeer {
	void monodroidAddReference (java.lang.Object obj);
	void monodroidClearReferences ();
}
