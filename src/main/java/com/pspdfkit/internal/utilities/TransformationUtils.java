package com.pspdfkit.internal.utilities;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * Conversions between PDF and view coordinates through a PDF-to-view matrix. Points and rects are
 * converted in place.
 */
public final class TransformationUtils {

    private TransformationUtils() {
    }

    public static void convertPdfPointToViewPoint(@NonNull PointF point, @NonNull Matrix pdfToViewMatrix) {
        final float[] coordinates = {point.x, point.y};
        pdfToViewMatrix.mapPoints(coordinates);
        point.set(coordinates[0], coordinates[1]);
    }

    public static void convertViewPointToPdfPoint(@NonNull PointF point, @NonNull Matrix pdfToViewMatrix) {
        final float[] coordinates = {point.x, point.y};
        invert(pdfToViewMatrix).mapPoints(coordinates);
        point.set(coordinates[0], coordinates[1]);
    }

    /** The result keeps PDF orientation: its top is the larger y. */
    public static void convertViewRectToPdfRect(@NonNull RectF rect, @NonNull Matrix pdfToViewMatrix) {
        invert(pdfToViewMatrix).mapRect(rect);
        rect.set(rect.left, rect.bottom, rect.right, rect.top);
    }

    /** Converts a length in the view to PDF units. */
    public static float convertViewSizeToPdfSize(float viewSize, @NonNull Matrix pdfToViewMatrix) {
        return invert(pdfToViewMatrix).mapRadius(viewSize);
    }

    @NonNull
    private static Matrix invert(@NonNull Matrix pdfToViewMatrix) {
        final Matrix viewToPdfMatrix = new Matrix();
        if (!pdfToViewMatrix.invert(viewToPdfMatrix)) {
            throw new IllegalArgumentException("The PDF-to-view matrix cannot be inverted: " + pdfToViewMatrix);
        }
        return viewToPdfMatrix;
    }
}
