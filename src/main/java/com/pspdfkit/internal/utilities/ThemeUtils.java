package com.pspdfkit.internal.utilities;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/** Reads values of the context's theme. */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    /** The color the theme sets for the attribute, or 0 when the theme does not set it. */
    @ColorInt
    public static int getThemeColor(@NonNull Context context, @AttrRes int attribute) {
        final TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attribute, value, true)) {
            return 0;
        }
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }
}
