/*
 * Immutable signer options holding one hash algorithm, set once in the constructor and read
 * through its getter.
 */
package com.pspdfkit.internal.jni;

public final class NativeSignerOptions {
    
    final NativeHashAlgorithm mHashAlgorithm;

    public NativeSignerOptions(
            NativeHashAlgorithm hashAlgorithm) {
        mHashAlgorithm = hashAlgorithm;
    }

    @Override
    public String toString() {
        return "NativeSignerOptions{" +
                "mHashAlgorithm=" + mHashAlgorithm +
                "}";
    }

    public NativeHashAlgorithm getHashAlgorithm() {
        return mHashAlgorithm;
    }
}
