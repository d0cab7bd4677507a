// Stand-in for the PDF engine's shape detector (not served): the stand-in engine has no shape templates, so detection is unsupported.
package com.pspdfkit.internal.annotations.shapedetector;

public final class ShapeDetector {
    private ShapeDetector() {
    }

    public static boolean isSupported() {
        return false;
    }
}
