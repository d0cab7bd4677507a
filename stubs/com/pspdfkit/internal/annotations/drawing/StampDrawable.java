// Stand-in for the PDF SDK's stamp renderer (the engine is not served): draws the stamp's frame,
// title and subtitle in its text colour.
package com.pspdfkit.internal.annotations.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.StampAnnotation;

public class StampDrawable extends Drawable {
    private final StampAnnotation stampAnnotation;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int intrinsicWidth = -1;
    private int intrinsicHeight = -1;

    public StampDrawable(@NonNull Context context, @NonNull StampAnnotation stampAnnotation) {
        this.stampAnnotation = stampAnnotation;
        paint.setColor(stampAnnotation.getTextColor());
    }

    public void setIntrinsicSize(int width, int height) {
        intrinsicWidth = width;
        intrinsicHeight = height;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        float stroke = Math.max(1f, bounds.height() / 20f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawRect(bounds.left + stroke, bounds.top + stroke, bounds.right - stroke, bounds.bottom - stroke, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        String subtitle = stampAnnotation.getSubtitle();
        boolean hasSubtitle = subtitle != null && !subtitle.isEmpty();
        paint.setTextSize(bounds.height() / (hasSubtitle ? 3f : 2f));
        canvas.drawText(stampAnnotation.getTitle(), bounds.exactCenterX(), bounds.top + bounds.height() * (hasSubtitle ? 0.5f : 0.65f), paint);
        if (hasSubtitle) {
            paint.setTextSize(bounds.height() / 5f);
            canvas.drawText(subtitle, bounds.exactCenterX(), bounds.top + bounds.height() * 0.8f, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
