package com.pspdfkit.internal.views.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.utils.Size;

/** The view of one page inside the document view, sized to the page at the current zoom. */
@SuppressLint("ViewConstructor")
public class PageLayout extends FrameLayout {

    /** Which page is shown, and at what zoom. */
    public static final class State {
        @NonNull private final PdfDocument document;
        private final int pageIndex;
        private final float zoom;

        public State(@NonNull PdfDocument document, int pageIndex, float zoom) {
            this.document = document;
            this.pageIndex = pageIndex;
            this.zoom = zoom;
        }

        @NonNull
        public PdfDocument getDocument() {
            return document;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public float getZoom() {
            return zoom;
        }
    }

    @NonNull private final State state;
    @NonNull private final PageEditor pageEditor = new PageEditor(this);

    public PageLayout(@NonNull Context context, @NonNull State state) {
        super(context);
        this.state = state;
    }

    @NonNull
    public State getState() {
        return state;
    }

    @NonNull
    public PageEditor getPageEditor() {
        return pageEditor;
    }

    @NonNull
    public DocumentView getParentView() {
        return (DocumentView) getParent();
    }

    /**
     * Maps PDF points of the page to this view: scaled to the view's width and mirrored, since
     * PDF y grows upwards.
     */
    @NonNull
    public Matrix getPdfToViewTransformation(@Nullable Matrix reuse) {
        final Matrix matrix = reuse != null ? reuse : new Matrix();
        final Size pageSize = state.getDocument().getPageSize(state.getPageIndex());
        final float scale = getWidth() / pageSize.width;
        matrix.setScale(scale, -scale);
        matrix.postTranslate(0, pageSize.height * scale);
        return matrix;
    }
}
