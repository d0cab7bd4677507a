// Stand-in for the SDK's document model (the SDK itself is not served): a note with an icon.
package com.pspdfkit.annotations;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public class NoteAnnotation extends Annotation {
    private final String iconName;

    public NoteAnnotation(int pageIndex, @NonNull RectF boundingBox, @NonNull String iconName) {
        super(pageIndex, boundingBox);
        this.iconName = iconName;
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.NOTE;
    }

    @NonNull
    public String getIconName() {
        return iconName;
    }
}
