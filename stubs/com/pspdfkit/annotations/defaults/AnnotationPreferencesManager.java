// Stand-in for the SDK's public API (not served): the user's annotation author name and last used colors, in memory.
package com.pspdfkit.annotations.defaults;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import java.util.HashMap;
import java.util.Map;

public class AnnotationPreferencesManager {
    @Nullable private String annotationCreator;
    private final Map<String, Integer> colors = new HashMap<>();

    @Nullable
    public String getAnnotationCreator() {
        return annotationCreator;
    }

    public void setAnnotationCreator(@Nullable String annotationCreator) {
        this.annotationCreator = annotationCreator;
    }

    public void setColor(@NonNull AnnotationTool tool, @NonNull AnnotationToolVariant variant, int color) {
        colors.put(tool + "/" + variant.getName(), color);
    }

    /** The color last set for the tool and variant, or the fallback. */
    public int getColor(@NonNull AnnotationTool tool, @NonNull AnnotationToolVariant variant, int fallback) {
        final Integer color = colors.get(tool + "/" + variant.getName());
        return color == null ? fallback : color;
    }
}
