/*
 * Keeps the annotation creation settings and the page handlers currently in creation mode for one
 * PdfFragment. Page handlers join through onEnterAnnotationCreationMode and leave through the exit
 * or recycle calls. Callers read the settings through the getters. Each setter stores its value
 * and then asks the fragment to notify listeners, passing this controller.
 */
package com.pspdfkit.internal.specialMode.handler;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager;
import com.pspdfkit.internal.views.page.handler.AnnotationPageModeHandler;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.fonts.Font;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Annotation creation mode of a fragment: the style new annotations get, and the page handlers
 * currently creating them. Style changes are reported to the fragment's listeners.
 */
public class AnnotationCreationSpecialModeHandler implements AnnotationCreationController {

    @NonNull private final PdfFragment fragment;
    @NonNull private final AnnotationPreferencesManager annotationPreferences;
    /**
     * Each handler appears at most once, in the order it entered.
     */
    @NonNull private final List<AnnotationPageModeHandler> activePageModeHandlers = new ArrayList<>();
    /**
     * Until a setter runs, the defaults are a black stroke, a transparent fill, thickness 1, text
     * size 12 and alpha 1.
     */
    private int color = Color.BLACK;
    private int fillColor = Color.TRANSPARENT;
    private float thickness = 1f;
    private float textSize = 12f;
    private float alpha = 1f;
    @NonNull private BorderStylePreset borderStylePreset = BorderStylePreset.NONE;
    /**
     * The font and the line ends are final fields. They stay Helvetica and an open-arrow start
     * with no end.
     */
    @NonNull private final Font font = new Font("Helvetica");
    @NonNull private final Pair<LineEndType, LineEndType> lineEnds = new Pair<>(LineEndType.OPEN_ARROW, LineEndType.NONE);

    public AnnotationCreationSpecialModeHandler(@NonNull PdfFragment fragment, @NonNull AnnotationPreferencesManager annotationPreferences) {
        this.fragment = fragment;
        this.annotationPreferences = annotationPreferences;
    }

    @NonNull
    public Context getContext() {
        // requireContext throws IllegalStateException while the fragment is not attached, so call
        // this only while it is.
        return fragment.requireContext();
    }

    @NonNull
    public PdfFragment getFragment() {
        return fragment;
    }

    @NonNull
    public AnnotationManager getAnnotationEventDispatcher() {
        // The fragment itself is the annotation manager that dispatches annotation events.
        return fragment;
    }

    @NonNull
    public List<AnnotationPageModeHandler> getActivePageModeHandlers() {
        // Returns a copy, so callers can iterate while handlers enter or exit. Changes to the copy
        // do not touch the registry.
        return new ArrayList<>(activePageModeHandlers);
    }

    public void onEnterAnnotationCreationMode(@NonNull AnnotationPageModeHandler handler) {
        // Entering twice with one handler keeps a single entry, so one exit removes it.
        if (!activePageModeHandlers.contains(handler)) {
            activePageModeHandlers.add(handler);
        }
    }

    /**
     * Removing a handler that is not registered does nothing.
     */
    public void onExitAnnotationCreationMode(@NonNull AnnotationPageModeHandler handler) {
        activePageModeHandlers.remove(handler);
    }

    /**
     * Recycling ends the handler's creation mode the same way as an exit.
     */
    public void onRecycleAnnotationCreationMode(@NonNull AnnotationPageModeHandler handler) {
        activePageModeHandlers.remove(handler);
    }

    /** Gives a new annotation the user's author name. */
    public void applyAnnotationDefaults(@NonNull Annotation annotation) {
        // The creator is read from the preferences on each call, so a changed name applies to the
        // next annotation.
        annotation.setCreator(annotationPreferences.getAnnotationCreator());
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        // The notification comes after the assignment, so listeners that call getColor see the new
        // value. setThickness and setBorderStylePreset keep the same order.
        fragment.notifyAnnotationCreationModeSettingsChange(this);
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    public float getThickness() {
        return thickness;
    }

    public void setThickness(float thickness) {
        this.thickness = thickness;
        fragment.notifyAnnotationCreationModeSettingsChange(this);
    }

    @Override
    public float getTextSize() {
        return textSize;
    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    @NonNull
    public BorderStylePreset getBorderStylePreset() {
        return borderStylePreset;
    }

    public void setBorderStylePreset(@NonNull BorderStylePreset borderStylePreset) {
        this.borderStylePreset = borderStylePreset;
        fragment.notifyAnnotationCreationModeSettingsChange(this);
    }

    @NonNull
    public Font getFont() {
        return font;
    }

    /** Start and end of lines; a callout's line end is the start. */
    @NonNull
    public Pair<LineEndType, LineEndType> getLineEnds() {
        return lineEnds;
    }
}
