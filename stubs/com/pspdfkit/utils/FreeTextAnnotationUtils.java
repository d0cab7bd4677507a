// Stand-in for the SDK's public API (not served): how a free text box may change size to fit its text.
package com.pspdfkit.utils;

public final class FreeTextAnnotationUtils {
    private FreeTextAnnotationUtils() {
    }

    public enum ScaleMode {
        /** The side follows the text. */
        SCALE,
        /** The side keeps its length. */
        FIXED
    }
}
