// Stand-in for the SDK's document model (not served): an annotation's properties in memory; changes reach its update listeners.
package com.pspdfkit.annotations;

import android.graphics.Color;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.internal.annotations.AnnotationInternal;

import java.util.Collections;
import java.util.List;

public abstract class Annotation {
    /** Object number of an annotation that is not in a document. */
    public static final int NO_OBJECT_NUMBER = Integer.MIN_VALUE;

    private final AnnotationInternal internal = new AnnotationInternal(this);
    private final RectF boundingBox;
    private int pageIndex;
    private int objectNumber = NO_OBJECT_NUMBER;
    private int color = Color.BLACK;
    private int fillColor = Color.TRANSPARENT;
    private float alpha = 1f;
    private float borderWidth = 1f;
    private BorderStyle borderStyle = BorderStyle.NONE;
    private BorderEffect borderEffect = BorderEffect.NO_EFFECT;
    private float borderEffectIntensity;
    private List<Integer> borderDashArray = Collections.emptyList();
    @Nullable private String contents;
    @Nullable private String creator;

    protected Annotation(int pageIndex, @NonNull RectF boundingBox) {
        this.pageIndex = pageIndex;
        this.boundingBox = new RectF(boundingBox);
    }

    @NonNull
    public abstract AnnotationType getType();

    @NonNull
    public AnnotationInternal getInternal() {
        return internal;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getObjectNumber() {
        return objectNumber;
    }

    /** Called by the document when the annotation is added to it. */
    public void attachToDocument(int pageIndex, int objectNumber) {
        this.pageIndex = pageIndex;
        this.objectNumber = objectNumber;
    }

    /** Whether the engine computes a measurement label for this annotation. */
    public boolean isMeasurement() {
        return internal.hasMeasurementContentsSource();
    }

    /** Only ink and stamp annotations can be signatures. */
    public boolean isSignature() {
        // This stub returns false for every annotation, while the SDK returns true for ink and
        // stamp annotations that are signatures.
        return false;
    }

    @NonNull
    public RectF getBoundingBox() {
        return new RectF(boundingBox);
    }

    @NonNull
    public RectF getBoundingBox(@NonNull RectF outRect) {
        outRect.set(boundingBox);
        return outRect;
    }

    public void setBoundingBox(@NonNull RectF boundingBox) {
        this.boundingBox.set(boundingBox);
        internal.notifyAnnotationUpdated();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        internal.notifyAnnotationUpdated();
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        internal.notifyAnnotationUpdated();
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        internal.notifyAnnotationUpdated();
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        internal.notifyAnnotationUpdated();
    }

    public BorderStyle getBorderStyle() {
        return borderStyle;
    }

    public void setBorderStyle(@NonNull BorderStyle borderStyle) {
        this.borderStyle = borderStyle;
        internal.notifyAnnotationUpdated();
    }

    public void setBorderEffect(@NonNull BorderEffect borderEffect) {
        this.borderEffect = borderEffect;
        internal.notifyAnnotationUpdated();
    }

    public void setBorderEffectIntensity(float borderEffectIntensity) {
        this.borderEffectIntensity = borderEffectIntensity;
        internal.notifyAnnotationUpdated();
    }

    public void setBorderDashArray(@Nullable List<Integer> borderDashArray) {
        this.borderDashArray = borderDashArray == null ? Collections.emptyList() : borderDashArray;
        internal.notifyAnnotationUpdated();
    }

    @Nullable
    public String getContents() {
        return contents;
    }

    public void setContents(@Nullable String contents) {
        this.contents = contents;
        internal.notifyAnnotationUpdated();
    }

    @Nullable
    public String getCreator() {
        return creator;
    }

    public void setCreator(@Nullable String creator) {
        this.creator = creator;
        internal.notifyAnnotationUpdated();
    }
}
