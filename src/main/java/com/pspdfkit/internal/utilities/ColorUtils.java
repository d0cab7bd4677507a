package com.pspdfkit.internal.utilities;

import android.graphics.Color;

import androidx.annotation.ColorInt;

/** Color arithmetic. */
public final class ColorUtils {

    /** Share of the distance to white that {@link #brightenColor(int)} adds. */
    private static final float BRIGHTEN_FACTOR = 0.4f;

    private ColorUtils() {
    }

    /** Moves each channel part of the way to white; alpha is kept. */
    @ColorInt
    public static int brightenColor(@ColorInt int color) {
        return Color.argb(
                Color.alpha(color),
                brighten(Color.red(color)),
                brighten(Color.green(color)),
                brighten(Color.blue(color)));
    }

    private static int brighten(int channel) {
        return Math.round(channel + (255 - channel) * BRIGHTEN_FACTOR);
    }
}
