// Stand-in for the SDK's document model (not served): a stamp showing an image.
package com.pspdfkit.annotations;

import android.graphics.Bitmap;
import android.graphics.RectF;

import androidx.annotation.NonNull;

public class StampAnnotation extends Annotation {
    private final Bitmap bitmap;

    public StampAnnotation(int pageIndex, @NonNull RectF boundingBox, @NonNull Bitmap bitmap) {
        super(pageIndex, boundingBox);
        this.bitmap = bitmap;
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.STAMP;
    }

    @NonNull
    public Bitmap getBitmap() {
        return bitmap;
    }
}
