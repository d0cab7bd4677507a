// Stand-in for the SDK's public API (not served): annotation tool settings by tool and variant.
package com.pspdfkit.annotations.configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class AnnotationConfigurationRegistry {
    private final Map<String, Object> configurations = new HashMap<>();

    public void put(@NonNull AnnotationTool tool, @NonNull AnnotationToolVariant variant, @NonNull Object configuration) {
        configurations.put(key(tool, variant), configuration);
    }

    /** The configuration of the tool and variant if there is one of the given class. */
    @Nullable
    public <T> T get(@NonNull AnnotationTool tool, @NonNull AnnotationToolVariant variant, @NonNull Class<T> configurationClass) {
        final Object configuration = configurations.get(key(tool, variant));
        return configurationClass.isInstance(configuration) ? configurationClass.cast(configuration) : null;
    }

    private static String key(AnnotationTool tool, AnnotationToolVariant variant) {
        return tool + "/" + Objects.toString(variant.getName(), "");
    }
}
