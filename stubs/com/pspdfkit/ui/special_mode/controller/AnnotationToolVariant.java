// Stand-in for the SDK's public API (not served): a named variant of an annotation tool.
package com.pspdfkit.ui.special_mode.controller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class AnnotationToolVariant {
    /**
     * Only this nameless default exists in this stub; the library also makes named variants.
     */
    private static final AnnotationToolVariant DEFAULT = new AnnotationToolVariant(null);

    @Nullable private final String name;

    private AnnotationToolVariant(@Nullable String name) {
        this.name = name;
    }

    @NonNull
    public static AnnotationToolVariant defaultVariant() {
        return DEFAULT;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AnnotationToolVariant && Objects.equals(name, ((AnnotationToolVariant) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
