// Stand-in for the SDK's public API (not served): a font by name.
package com.pspdfkit.ui.fonts;

import androidx.annotation.NonNull;

public class Font {
    private final String name;

    public Font(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public String getName() {
        return name;
    }
}
