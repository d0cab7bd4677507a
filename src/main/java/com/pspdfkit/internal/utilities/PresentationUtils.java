package com.pspdfkit.internal.utilities;

import android.graphics.Color;

/** Presentation defaults shared by the annotation pickers. */
public final class PresentationUtils {

    /** Colors offered for custom stamps: black, red, blue, green. */
    public static final int[] ANNOTATION_PICKER_DEFAULT_CUSTOM_STAMP_COLORS = {
        Color.BLACK, Color.rgb(0xE5, 0x39, 0x35), Color.rgb(0x1E, 0x88, 0xE5), Color.rgb(0x43, 0xA0, 0x47)
    };

    private PresentationUtils() {
    }
}
