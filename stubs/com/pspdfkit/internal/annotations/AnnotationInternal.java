// Stand-in for the SDK's document model (not served): an annotation's update listeners, tool variant and measurement label.
package com.pspdfkit.internal.annotations;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

public final class AnnotationInternal {
    private final Annotation annotation;
    private final List<OnAnnotationUpdatedListener> listeners = new CopyOnWriteArrayList<>();
    private final AnnotationToolVariant variant = AnnotationToolVariant.defaultVariant();
    /** The engine's measurement label for the annotation in the current units. */
    @Nullable private Supplier<String> measurementContentsSource;

    public AnnotationInternal(@NonNull Annotation annotation) {
        this.annotation = annotation;
    }

    public void addOnAnnotationUpdatedListener(@NonNull OnAnnotationUpdatedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnAnnotationUpdatedListener(@NonNull OnAnnotationUpdatedListener listener) {
        listeners.remove(listener);
    }

    public void notifyAnnotationUpdated() {
        for (OnAnnotationUpdatedListener listener : listeners) {
            listener.onAnnotationUpdated(annotation);
        }
    }

    public void notifyAnnotationRemoved() {
        for (OnAnnotationUpdatedListener listener : listeners) {
            listener.onAnnotationRemoved(annotation);
        }
    }

    @NonNull
    public AnnotationToolVariant getVariant() {
        return variant;
    }

    public boolean hasMeasurementContentsSource() {
        return measurementContentsSource != null;
    }

    public void setMeasurementContentsSource(@Nullable Supplier<String> measurementContentsSource) {
        this.measurementContentsSource = measurementContentsSource;
    }

    /** Writes the current measurement label into the contents; returns whether they changed. */
    public boolean updateMeasurementContentsString() {
        if (measurementContentsSource == null) {
            return false;
        }
        final String label = measurementContentsSource.get();
        if (Objects.equals(label, annotation.getContents())) {
            return false;
        }
        annotation.setContents(label);
        return true;
    }
}
