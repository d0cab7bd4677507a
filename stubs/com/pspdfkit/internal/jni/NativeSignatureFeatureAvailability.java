// Stand-in for the PDF engine (not served): which signature implementation a licence allows.
package com.pspdfkit.internal.jni;

public enum NativeSignatureFeatureAvailability {
    NONE,
    LEGACYSIGNATURES,
    ELECTRONICSIGNATURES
}
