// Stand-in for the PDF engine's licence check (not served): no licence is present, so it supports no feature and allows no signatures.
package com.pspdfkit.internal.jni;

import java.util.EnumSet;

public final class NativeLicense {
    private static final NativeLicense LICENSE = new NativeLicense();

    private NativeLicense() {
    }

    public static NativeLicense license() {
        return LICENSE;
    }

    public boolean supportsFeatures(EnumSet<NativeLicenseFeatures> features) {
        return false;
    }

    public NativeSignatureFeatureAvailability signatureFeatureAvailability() {
        return NativeSignatureFeatureAvailability.NONE;
    }
}
