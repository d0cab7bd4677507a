// Stand-in for the PDF engine (not served): kinds of snap point.
package com.pspdfkit.internal.jni;

public enum NativeSnapPointType {
    POINT,
    MIDPOINT,
    INTERSECTION
}
