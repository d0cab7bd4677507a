// Stand-in for the SDK's document model (not served): a link area that runs an action.
package com.pspdfkit.annotations;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.actions.Action;

public class LinkAnnotation extends Annotation {
    @Nullable private final Action action;

    public LinkAnnotation(int pageIndex, @NonNull RectF boundingBox, @Nullable Action action) {
        super(pageIndex, boundingBox);
        this.action = action;
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.LINK;
    }

    @Nullable
    public Action getAction() {
        return action;
    }
}
