package com.pspdfkit.internal.views.page;

import android.graphics.RectF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;

/**
 * The annotation selected on a page: touches on it are the editor's (to move or resize it), and
 * its deselection is reported to the fragment's listeners.
 */
public class PageEditor {

    @NonNull private final PageLayout pageLayout;
    @Nullable private Annotation selectedAnnotation;

    PageEditor(@NonNull PageLayout pageLayout) {
        this.pageLayout = pageLayout;
    }

    public void selectAnnotation(@NonNull Annotation annotation) {
        selectedAnnotation = annotation;
        pageLayout.invalidate();
    }

    @Nullable
    public Annotation getSelectedAnnotation() {
        return selectedAnnotation;
    }

    /** Takes touches that land on the selected annotation. */
    public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
        if (selectedAnnotation == null) {
            return false;
        }
        final RectF viewRect = selectedAnnotation.getBoundingBox();
        pageLayout.getPdfToViewTransformation(null).mapRect(viewRect);
        return viewRect.contains(event.getX(), event.getY());
    }

    public void refreshSelectedAnnotationViews() {
        pageLayout.invalidate();
    }

    /** Drops the selection; the deselection is reported only when asked. */
    public void clearSelection(boolean reselected, boolean notifyListeners) {
        final Annotation deselected = selectedAnnotation;
        selectedAnnotation = null;
        pageLayout.invalidate();
        if (deselected != null && notifyListeners) {
            pageLayout.getParentView().getFragment().notifyAnnotationDeselected(deselected, reselected);
        }
    }
}
