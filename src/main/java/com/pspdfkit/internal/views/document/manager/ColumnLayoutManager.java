package com.pspdfkit.internal.views.document.manager;

import android.graphics.RectF;
import android.view.View;
import android.widget.Scroller;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.document.PageIndexConverter;
import com.pspdfkit.internal.utilities.ViewUtils;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.page.PageLayout;
import com.pspdfkit.utils.Size;

/**
 * Lays the pages out in one continuous vertical column, {@link #pageSpacing} apart, each as wide
 * as the view at zoom 1. All pages share one zoom. Page positions are in the document view's
 * content coordinates, which its scroll position moves over.
 */
public class ColumnLayoutManager extends LayoutManager {

    private static final float DEFAULT_ZOOM = 1f;
    private static final float MIN_ZOOM = 1f;
    /** The same limit as the Compose page view. */
    private static final float MAX_ZOOM = 5f;
    private static final int PAGE_SPACING_DP = 8;

    @NonNull private final Scroller scroller;
    private float zoom = DEFAULT_ZOOM;
    private boolean zooming = false;

    public ColumnLayoutManager(@NonNull DocumentView dv, int screenWidth, int screenHeight) {
        super(dv, screenWidth, screenHeight, DEFAULT_ZOOM, MIN_ZOOM, MAX_ZOOM,
                ViewUtils.dpToPx(dv.getContext(), PAGE_SPACING_DP), new PageIndexConverter());
        scroller = new Scroller(dv.getContext());
    }

    /** Keeps the rect within the page's width; above and below lie the other pages. */
    @NonNull
    @Override
    public RectF snapRectToPage(@NonNull RectF toRect) {
        final RectF snapped = new RectF(toRect);
        snapped.offset(Math.min(0, getPageWidth(getCurrentPageIndex()) - snapped.right), 0);
        snapped.offset(Math.max(0, -snapped.left), 0);
        return snapped;
    }

    @Override
    public void setPage(int pageIndex) {
        setPage(pageIndex, false);
    }

    /** Scrolls the page's top to the top of the view, as far as the scroll range allows. */
    @Override
    public void setPage(int pageIndex, boolean animate) {
        scrollDv(dv.getScrollX(), getViewportY(pageIndex), animate ? ANIM_SNAP_MS : ANIM_NONE_MS);
    }

    /** The rect is in the current page's coordinates, like {@link #getVisibleScreenRect()}. */
    @Override
    protected void zoomToScreenRect(RectF toRect, long animDuration) {
        zoomToPageRect(toRect, getCurrentPageIndex(), animDuration);
    }

    /** Zooms onto a PDF rect of the page. */
    @Override
    public void zoomTo(@NonNull RectF toRect, int pageIndex, long animDuration) {
        zoomToPageRect(toPageRect(toRect, pageIndex), pageIndex, animDuration);
    }

    /** Zooms so the page rect fills the view as far as it fits, and centres it. */
    @Override
    protected void zoomToPageRect(RectF toRect, int pageIndex, long durationMs) {
        final float scale = Math.min(screenWidth / toRect.width(), screenHeight / toRect.height());
        zoomAndScroll(pageIndex, toRect.centerX(), toRect.centerY(), zoom * scale, screenWidth / 2f, screenHeight / 2f, durationMs);
    }

    /** The page point stays where it is in the view. The page change delay has no use here. */
    @Override
    protected void zoomTo(int pageX, int pageY, int pageIndex, float zoomScale, long animDuration, long onPageChangedDelay) {
        zoomAndScroll(pageIndex, pageX, pageY, zoomScale, getPageX(pageIndex) + pageX - dv.getScrollX(),
                getPageY(pageIndex) + pageY - dv.getScrollY(), animDuration);
    }

    /** The focus is a point of the page. */
    @Override
    public void zoomBy(int focusX, int focusY, int pageIndex, float scaleFactor, long animDuration) {
        zoomTo(focusX, focusY, pageIndex, zoom * scaleFactor, animDuration);
    }

    /** In one column every page scrolls alike. */
    @Override
    public void scrollBy(int dx, int dy, int pageIndex) {
        scrollDv(dv.getScrollX() + dx, dv.getScrollY() + dy, ANIM_NONE_MS);
    }

    /** Scrolls the least that brings the PDF rect of the page into view, or zooms onto it. */
    @Override
    public void scrollTo(RectF toRect, int pageIndex, long animDuration, boolean zoom) {
        if (zoom) {
            zoomTo(toRect, pageIndex, animDuration);
            return;
        }
        final RectF rect = toPageRect(toRect, pageIndex);
        rect.offset(getPageX(pageIndex), getPageY(pageIndex));
        final float x = Math.max(dv.getScrollX(), rect.right - screenWidth);
        final float y = Math.max(dv.getScrollY(), rect.bottom - screenHeight);
        scrollDv(Math.min(x, rect.left), Math.min(y, rect.top), animDuration);
    }

    /** Zooms onto the PDF rect, or back to the default zoom when already zoomed in. */
    @Override
    protected void smartZoom(RectF targetRect, int pageIndex, long animDuration) {
        if (zoom > defaultZoomScale) {
            final RectF rect = toPageRect(targetRect, pageIndex);
            zoomTo((int) rect.centerX(), (int) rect.centerY(), pageIndex, defaultZoomScale, animDuration);
        } else {
            zoomTo(targetRect, pageIndex, animDuration);
        }
    }

    @Override
    public void measureChild(PageLayout child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        final int pageIndex = child.getState().getPageIndex();
        child.measure(View.MeasureSpec.makeMeasureSpec(getPageWidth(pageIndex), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(getPageHeight(pageIndex), View.MeasureSpec.EXACTLY));
    }

    @Override
    public void layoutChild(PageLayout child) {
        final int pageIndex = child.getState().getPageIndex();
        final int left = getPageX(pageIndex);
        final int top = getPageY(pageIndex);
        child.layout(left, top, left + getPageWidth(pageIndex), top + getPageHeight(pageIndex));
    }

    @Override
    public boolean onDown() {
        isTouching = true;
        scroller.forceFinished(true);
        return true;
    }

    @Override
    public void onUp(boolean shouldSnapToPage) {
        isTouching = false;
        if (shouldSnapToPage) {
            postSnapToPage();
        }
    }

    /** The velocities are the finger's, so the content follows it. */
    @Override
    public boolean onFling(int velocityX, int velocityY) {
        fling(scroller, dv.getScrollX(), dv.getScrollY(), -velocityX, -velocityY);
        dv.postOnAnimation(this::stepScroll);
        return true;
    }

    @Override
    public boolean onScroll(int dx, int dy) {
        scrollBy(dx, dy, getCurrentPageIndex());
        return true;
    }

    /** Moves the scroll position on while a scroll or fling runs; returns whether one runs. */
    @Override
    public boolean computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return false;
        }
        dv.scrollTo(clamp(scroller.getCurrX(), getMaxScrollX()), clamp(scroller.getCurrY(), getMaxScrollY()));
        return true;
    }

    /** Zooms in around the point, or back to the default zoom when zoomed in. */
    @Override
    public boolean onDoubleTap(int x, int y) {
        zoomAround(x, y, zoom > defaultZoomScale ? defaultZoomScale : defaultZoomScale * DOUBLE_TAP_ZOOM_FACTOR);
        return true;
    }

    @Override
    public boolean onScale(float focusX, float focusY, float scaleFactorDiff) {
        zoomAround(focusX, focusY, zoom * scaleFactorDiff);
        return true;
    }

    @Override
    public boolean onScaleBegin(float focusX, float focusY, float initialFocusX) {
        zooming = true;
        scroller.forceFinished(true);
        return true;
    }

    @Override
    public void onScaleEnd(float adjustedScaleFactor) {
        zooming = false;
        postSnapToPage();
    }

    @Override
    public int getHorizontalScrollbarRange() {
        return getPageWidth(0);
    }

    @Override
    public int getVerticalScrollbarRange() {
        return getPageY(document.getPageCount()) - pageSpacing;
    }

    @Override
    public int getHorizontalScrollbarOffset() {
        return dv.getScrollX();
    }

    @Override
    public int getVerticalScrollbarOffset() {
        return dv.getScrollY();
    }

    /** A point in the spacing below a page belongs to that page; the column is all of x. */
    @Override
    public int getPageIndex(int x, int y) {
        int bottom = 0;
        for (int i = 0; i < document.getPageCount(); i++) {
            bottom += getPageHeight(i) + pageSpacing;
            if (y < bottom) {
                return i;
            }
        }
        return document.getPageCount() - 1;
    }

    /** The page at the centre of the view. */
    @Override
    public int getCurrentPageIndex() {
        return getPageIndex(dv.getScrollX() + screenWidth / 2, dv.getScrollY() + screenHeight / 2);
    }

    @Override
    public int getPageX(int pageIndex) {
        return 0;
    }

    @Override
    public int getPageY(int pageIndex) {
        int top = 0;
        for (int i = 0; i < pageIndex; i++) {
            top += getPageHeight(i) + pageSpacing;
        }
        return top;
    }

    @Override
    public float getZoomScale(int pageIndex) {
        return zoom;
    }

    @Override
    public int getPageWidth(int pageIndex) {
        return Math.round(screenWidth * zoom);
    }

    @Override
    public int getPageHeight(int pageIndex) {
        final Size size = document.getPageSize(pageIndex);
        return Math.round(size.height * screenWidth * zoom / size.width);
    }

    @Override
    public Size getUnscaledPageSize(int pageIndex) {
        return document.getPageSize(pageIndex);
    }

    @Override
    public int getMaxScrollX() {
        return Math.max(0, getHorizontalScrollbarRange() - screenWidth);
    }

    @Override
    public int getMaxScrollY() {
        return Math.max(0, getVerticalScrollbarRange() - screenHeight);
    }

    /** The scroll position that shows the page's left edge. */
    @Override
    protected int getViewportX(int pageIndex) {
        return Math.min(getPageX(pageIndex), getMaxScrollX());
    }

    /** The scroll position that shows the page's top. */
    @Override
    protected int getViewportY(int pageIndex) {
        return Math.min(getPageY(pageIndex), getMaxScrollY());
    }

    @Override
    public void snapToPage() {
        snapToPage(false);
    }

    /** Brings a scroll position left outside the scroll range back into it. */
    @Override
    public void snapToPage(boolean instant) {
        if (!isTouching && scroller.isFinished()) {
            scrollDv(dv.getScrollX(), dv.getScrollY(), instant ? ANIM_NONE_MS : ANIM_SNAP_MS);
        }
    }

    /** Each page is shown on its own. */
    @Override
    public int getSiblingPageIndex(int index) {
        return index;
    }

    @Override
    protected int getAdapterIndex(int pageIndex, int position) {
        return pageIndex;
    }

    @Override
    public boolean isZooming() {
        return zooming;
    }

    /** The PDF rect of the page in the page's own pixels. */
    @NonNull
    private RectF toPageRect(@NonNull RectF pdfRect, int pageIndex) {
        final RectF pageRect = new RectF();
        getPdfToPageLayoutTransformation(pageIndex, null).mapRect(pageRect, pdfRect);
        return pageRect;
    }

    /** Zooms around a point of the view, which stays where it is. */
    private void zoomAround(float viewX, float viewY, float zoomScale) {
        final float x = dv.getScrollX() + viewX;
        final float y = dv.getScrollY() + viewY;
        final int pageIndex = getPageIndex((int) x, (int) y);
        zoomAndScroll(pageIndex, x - getPageX(pageIndex), y - getPageY(pageIndex), zoomScale, viewX, viewY, ANIM_NONE_MS);
    }

    /**
     * Sets the zoom within its limits and scrolls so that the page point, given at the old zoom,
     * lands on the view point. A new zoom applies at once, so only a plain scroll animates.
     */
    private void zoomAndScroll(int pageIndex, float pageX, float pageY, float zoomScale, float viewX, float viewY, long durationMs) {
        final float newZoom = Math.max(minZoomScale, Math.min(zoomScale, maxZoomScale));
        final float ratio = newZoom / zoom;
        zoom = newZoom;
        scrollDv(getPageX(pageIndex) + pageX * ratio - viewX, getPageY(pageIndex) + pageY * ratio - viewY,
                ratio == 1 ? durationMs : ANIM_NONE_MS);
        if (ratio != 1) {
            dv.requestLayout();
        }
    }

    /** Scrolls the document view within the scroll range, animated when a duration is given. */
    private void scrollDv(float x, float y, long durationMs) {
        final int toX = clamp(x, getMaxScrollX());
        final int toY = clamp(y, getMaxScrollY());
        scroller.forceFinished(true);
        if (durationMs > 0 && (toX != dv.getScrollX() || toY != dv.getScrollY())) {
            scroller.startScroll(dv.getScrollX(), dv.getScrollY(), toX - dv.getScrollX(), toY - dv.getScrollY(), (int) durationMs);
            dv.postOnAnimation(this::stepScroll);
        } else {
            dv.scrollTo(toX, toY);
        }
    }

    /** Runs a scroll or fling on, one step per frame. */
    private void stepScroll() {
        if (computeScroll()) {
            dv.postOnAnimation(this::stepScroll);
        }
    }

    private static int clamp(float value, int max) {
        return Math.max(0, Math.min(Math.round(value), max));
    }
}
