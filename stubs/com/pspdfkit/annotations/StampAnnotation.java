// Stand-in for the SDK's document model (not served): a stamp showing an image, or a title and
// subtitle in a text colour.
package com.pspdfkit.annotations;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StampAnnotation extends Annotation {
    @Nullable private final Bitmap bitmap;
    @NonNull private final String title;
    @Nullable private String subtitle;
    private final int textColor;

    public StampAnnotation(int pageIndex, @NonNull RectF boundingBox, @NonNull Bitmap bitmap) {
        super(pageIndex, boundingBox);
        this.bitmap = bitmap;
        this.title = "";
        this.textColor = Color.BLACK;
    }

    public StampAnnotation(int pageIndex, @NonNull RectF boundingBox, @NonNull String title, @Nullable String subtitle, int textColor) {
        super(pageIndex, boundingBox);
        this.bitmap = null;
        this.title = title;
        this.subtitle = subtitle;
        this.textColor = textColor;
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.STAMP;
    }

    /** Null for a text stamp. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
    }

    public int getTextColor() {
        return textColor;
    }
}
