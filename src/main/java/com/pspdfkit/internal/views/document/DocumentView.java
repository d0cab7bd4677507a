package com.pspdfkit.internal.views.document;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.views.document.manager.ColumnLayoutManager;
import com.pspdfkit.internal.views.document.manager.LayoutManager;
import com.pspdfkit.internal.views.page.PageLayout;
import com.pspdfkit.ui.PdfFragment;

/**
 * The scrolling view of a document: its children are the page layouts, placed and zoomed by the
 * layout manager.
 */
@SuppressLint("ViewConstructor")
public class DocumentView extends FrameLayout {

    @NonNull private final PdfFragment fragment;
    @Nullable private LayoutManager layoutManager;

    public DocumentView(@NonNull Context context, @NonNull PdfFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @NonNull
    public PdfFragment getFragment() {
        return fragment;
    }

    @NonNull
    public PdfDocument getDocument() {
        return fragment.getDocument();
    }

    public void setLayoutManager(@Nullable LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /** Null until the view's size is known. */
    @Nullable
    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (layoutManager == null) {
            setLayoutManager(new ColumnLayoutManager(this, w, h));
        } else {
            layoutManager.onSizeChanged(w, h);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; layoutManager != null && i < getChildCount(); i++) {
            layoutManager.measureChild((PageLayout) getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; layoutManager != null && i < getChildCount(); i++) {
            layoutManager.layoutChild((PageLayout) getChildAt(i));
        }
    }

    /** The child showing the page, or null while that page is not laid out. */
    @Nullable
    public PageLayout getPageLayout(int pageIndex) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof PageLayout && ((PageLayout) getChildAt(i)).getState().getPageIndex() == pageIndex) {
                return (PageLayout) getChildAt(i);
            }
        }
        return null;
    }

    /** Scrolls the PDF rect of the page into view, zooming onto it if asked. */
    public void scrollTo(@NonNull RectF pdfRect, int pageIndex, long animationDurationMs, boolean zoom) {
        if (layoutManager != null) {
            layoutManager.scrollTo(pdfRect, pageIndex, animationDurationMs, zoom);
        }
    }

    /** The pages are laid out again for the restored position and zoom. */
    public void onViewStateRestored(@NonNull LayoutManager.ViewState viewState) {
        requestLayout();
    }
}
