// Stand-in for the PDF engine (not served): why a content editing command failed.
package com.pspdfkit.internal.jni;

public enum NativeContentEditingErrorReason {
    INVALID_INPUT,
    FONT_UNAVAILABLE,
    UNKNOWN
}
