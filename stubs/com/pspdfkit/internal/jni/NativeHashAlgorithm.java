// Stand-in for the PDF engine (not served): hash algorithms for signing.
package com.pspdfkit.internal.jni;

public enum NativeHashAlgorithm {
    SHA256,
    SHA384,
    SHA512
}
