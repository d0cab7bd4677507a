// Stand-in for the SDK's public API (not served): a border look offered in the style inspector.
package com.pspdfkit.ui.inspector.views;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.BorderEffect;
import com.pspdfkit.annotations.BorderStyle;

import java.util.Arrays;
import java.util.List;

public final class BorderStylePreset {
    public static final BorderStylePreset NONE = new BorderStylePreset(BorderStyle.NONE, BorderEffect.NO_EFFECT, 0f, null);
    public static final BorderStylePreset SOLID = new BorderStylePreset(BorderStyle.SOLID, BorderEffect.NO_EFFECT, 0f, null);
    public static final BorderStylePreset CLOUDY = new BorderStylePreset(BorderStyle.SOLID, BorderEffect.CLOUDY, 1f, null);
    public static final BorderStylePreset DASHED = new BorderStylePreset(BorderStyle.DASHED, BorderEffect.NO_EFFECT, 0f, Arrays.asList(3, 3));

    private final BorderStyle borderStyle;
    private final BorderEffect borderEffect;
    private final float borderEffectIntensity;
    @Nullable private final List<Integer> dashArray;

    private BorderStylePreset(BorderStyle borderStyle, BorderEffect borderEffect, float borderEffectIntensity, @Nullable List<Integer> dashArray) {
        this.borderStyle = borderStyle;
        this.borderEffect = borderEffect;
        this.borderEffectIntensity = borderEffectIntensity;
        this.dashArray = dashArray;
    }

    @NonNull
    public BorderStyle getBorderStyle() {
        return borderStyle;
    }

    @NonNull
    public BorderEffect getBorderEffect() {
        return borderEffect;
    }

    public float getBorderEffectIntensity() {
        return borderEffectIntensity;
    }

    @Nullable
    public List<Integer> getDashArray() {
        return dashArray;
    }

    public boolean hasBorder() {
        return borderStyle != BorderStyle.NONE;
    }
}
