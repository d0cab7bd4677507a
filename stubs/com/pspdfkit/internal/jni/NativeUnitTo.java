// Stand-in for the PDF engine (not served): units a measurement converts to.
package com.pspdfkit.internal.jni;

public enum NativeUnitTo {
    INCH,
    MM,
    CM,
    PT
}
