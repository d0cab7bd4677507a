// Stand-in for the SDK's document model (the SDK itself is not served): a form field's widget.
package com.pspdfkit.annotations;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public class WidgetAnnotation extends Annotation {
    public WidgetAnnotation(int pageIndex, @NonNull RectF boundingBox) {
        super(pageIndex, boundingBox);
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.WIDGET;
    }
}
