// Stand-in for the SDK's public API (not served): a font by name, with the typeface it draws in.
package com.pspdfkit.ui.fonts;

import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Font {
    private final String name;
    @Nullable private final Typeface defaultTypeface;

    public Font(@NonNull String name) {
        this(name, null);
    }

    public Font(@NonNull String name, @Nullable Typeface defaultTypeface) {
        this.name = name;
        this.defaultTypeface = defaultTypeface;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Nullable
    public Typeface getDefaultTypeface() {
        return defaultTypeface;
    }
}
