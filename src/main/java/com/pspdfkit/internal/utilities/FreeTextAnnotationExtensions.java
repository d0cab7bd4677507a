package com.pspdfkit.internal.utilities;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.FreeTextAnnotation;
import com.pspdfkit.utils.FreeTextAnnotationUtils;
import com.pspdfkit.utils.Size;

import java.util.List;

/** Sizing of free text boxes to their text, and placing of callout lines. All in PDF points. */
public final class FreeTextAnnotationExtensions {

    private FreeTextAnnotationExtensions() {
    }

    /** The smallest side of a box: one line of text inside the border on both sides. */
    public static float getMinimalFreeTextSize(float borderWidth, float textSize) {
        return textSize + 2 * borderWidth;
    }

    /**
     * Fits the box to its text. A scaled width becomes that of the longest line; a scaled height
     * that of the text wrapped at the box width; a fixed side keeps its length. The anchor (the
     * top left corner when null) stays where it is unless the box would leave the page.
     */
    public static void resizeAnnotationToFitText(
            @NonNull FreeTextAnnotation annotation,
            @NonNull Size pageSize,
            @NonNull FreeTextAnnotationUtils.ScaleMode widthMode,
            @NonNull FreeTextAnnotationUtils.ScaleMode heightMode,
            @Nullable PointF anchor) {
        final String text = annotation.getContents() == null ? "" : annotation.getContents();
        final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(annotation.getTextSize());
        final float insets = 2 * annotation.getBorderWidth();
        final float minimalSize = getMinimalFreeTextSize(annotation.getBorderWidth(), annotation.getTextSize());
        final RectF box = annotation.getBoundingBox();

        float width = box.width();
        if (widthMode == FreeTextAnnotationUtils.ScaleMode.SCALE) {
            float longestLine = 0;
            for (String line : text.split("\n", -1)) {
                longestLine = Math.max(longestLine, paint.measureText(line));
            }
            width = Math.max(minimalSize, Math.min(longestLine + insets, pageSize.width));
        }
        float height = box.top - box.bottom;
        if (heightMode == FreeTextAnnotationUtils.ScaleMode.SCALE) {
            final int wrapWidth = Math.max(1, (int) Math.ceil(width - insets));
            final StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, wrapWidth).build();
            height = Math.max(minimalSize, Math.min(layout.getHeight() + insets, pageSize.height));
        }

        final PointF fixedCorner = anchor != null ? anchor : new PointF(box.left, box.top);
        final RectF resized = new RectF(fixedCorner.x, fixedCorner.y, fixedCorner.x + width, fixedCorner.y - height);
        DrawingUtils.clampPdfRectToRect(resized, new RectF(0, pageSize.height, pageSize.width, 0));
        annotation.setBoundingBox(resized);
    }

    /**
     * Ends the callout line at the middle of the box side facing its start point, with the knee
     * (the middle of three points) halfway there on the end's level.
     */
    public static void positionCallOutPoints(@NonNull FreeTextAnnotation annotation) {
        final List<PointF> points = annotation.getCallOutPoints();
        if (points.size() < 2) {
            return;
        }
        final RectF box = annotation.getBoundingBox();
        final PointF start = points.get(0);
        final PointF end;
        if (start.x < box.left) {
            end = new PointF(box.left, box.centerY());
        } else if (start.x > box.right) {
            end = new PointF(box.right, box.centerY());
        } else {
            end = new PointF(box.centerX(), start.y > box.top ? box.top : box.bottom);
        }
        points.set(points.size() - 1, end);
        if (points.size() == 3) {
            points.set(1, new PointF((start.x + end.x) / 2, end.y));
        }
        annotation.setCallOutPoints(points);
    }
}
