package com.pspdfkit.internal.utilities;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

/** Geometry helpers for rectangles in view and PDF coordinates. */
public final class DrawingUtils {

    private DrawingUtils() {
    }

    @NonNull
    public static PointF getRectCenter(@NonNull RectF rect) {
        return new PointF(rect.centerX(), rect.centerY());
    }

    /**
     * Moves a PDF rectangle (top above bottom) into the bounds, keeping its size where it fits and
     * shrinking it to the bounds where it does not.
     */
    public static void clampPdfRectToRect(@NonNull RectF rect, @NonNull RectF bounds) {
        final float width = Math.min(rect.width(), bounds.width());
        final float height = Math.min(rect.top - rect.bottom, bounds.top - bounds.bottom);
        final float left = Math.max(bounds.left, Math.min(rect.left, bounds.right - width));
        final float top = Math.min(bounds.top, Math.max(rect.top, bounds.bottom + height));
        rect.set(left, top, left + width, top - height);
    }
}
