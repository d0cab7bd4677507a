/*
 * Base for the document view's page layout strategies. It holds the screen size, inset offsets,
 * zoom limits, page spacing and the page index converter, and leaves measuring, layout, gestures,
 * scrolling and zooming to subclasses through abstract methods. The shared code covers the
 * PDF-to-layout matrix, the visible rectangles, reacting to size changes, saving and restoring
 * view state, and a debounced snap-to-page timer. setViewState stores a pending state, switches
 * the page and queues the actual zoom in onScrollRunnables, which runs only when
 * executeOnScrollRunnables is called. Until then getViewState reports the pending state and isIdle
 * returns false.
 */
package com.pspdfkit.internal.views.document.manager;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.document.PageIndexConverter;
import com.pspdfkit.internal.utilities.DrawingUtils;
import com.pspdfkit.internal.utilities.TransformationUtils;
import com.pspdfkit.internal.utilities.threading.RxJavaUtils;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.page.PageLayout;
import com.pspdfkit.utils.Size;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Class responsible for implementing different page layout strategies. It handles measuring and
 * positioning of child views, determines the currently visible page. It also handles gestures
 * such as scrolling, zooming, flinging desired to optimally scroll through the document pages.
 */
public abstract class LayoutManager {

    /**
     * Delay of the snap-to-page timer started by postSnapToPage.
     */
    public static final int SNAP_TO_PAGE_DELAY = 50; // ms
    protected static final int DEFAULT_SCROLL_ON_PAGE_CHANGED_DELAY = 100; // ms
    protected static final int DEFAULT_ZOOM_ON_PAGE_CHANGED_DELAY = 500; // ms
    protected static final int ANIM_SNAP_MS = 200;
    protected static final int ANIM_NONE_MS = 0;
    protected static final float DOUBLE_TAP_ZOOM_FACTOR = 2.5f;
    public static final int PAGE_NOT_SET = -1;
    /**
     * Used by adaptFlingVelocityForPaginatedScrolling as a velocity threshold once multiplied by
     * the scaled density.
     */
    public static final int MIN_SCROLL_DISTANCE_DP = 32;
    public static final int MIN_FLING_SPEED_FOR_PAGE_CHANGE =
            2000; // Min fling speed in screen pixels/second for the fling to result
    // in page changing in the paginated mode.

    private final Completable snapToPageDelayCompletable =
            Completable.timer(SNAP_TO_PAGE_DELAY, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());

    /**
     * Each subscription in postSnapToPage starts a new timer on the main thread that calls
     * snapToPage when it ends.
     */
    private final Action snapToPageAction = this::snapToPage;

    protected final DocumentView dv;
    protected final PdfDocument document;
    protected int screenWidth;
    protected int screenHeight;
    /**
     * insetLeft and insetTop are the view's left and top as seen at the last size change; the
     * offsets are how far they moved at that change.
     */
    protected int insetLeft = 0;
    protected int insetTop = 0;
    protected int insetOffsetLeft = 0;
    protected int insetOffsetTop = 0;

    protected final float defaultZoomScale;
    protected final float minZoomScale;
    protected final float maxZoomScale;
    protected final int pageSpacing;
    protected final PageIndexConverter pageIndexConverter;

    protected boolean isTouching = false;
    /**
     * Non-null from setViewState until the queued restore runnable applies that same state.
     */
    @Nullable
    protected ViewState pendingViewStateForRestore;

    /**
     * Null until the first postSnapToPage; it always holds the most recent timer.
     */
    private Disposable snapToPageDisposable = null;
    /**
     * Filled by postOnScroll and emptied only by executeOnScrollRunnables.
     */
    private final List<Runnable> onScrollRunnables = new ArrayList<>();

    protected LayoutManager(
            @NonNull final DocumentView dv,
            final int screenWidth,
            final int screenHeight,
            float defaultZoomScale,
            float minZoomScale,
            float maxZoomScale,
            int pageSpacing,
            @NonNull PageIndexConverter pageIndexConverter) {
        this.dv = dv;
        this.document = dv.getDocument();
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.defaultZoomScale = defaultZoomScale;
        this.minZoomScale = minZoomScale;
        this.maxZoomScale = maxZoomScale;
        this.pageSpacing = pageSpacing;
        this.pageIndexConverter = pageIndexConverter;
    }

    /**
     * Returns a matrix for translating PDF coordinates to coordinates of the document view / page
     * layout.
     *
     * @param pageIndex Page index.
     * @param m Matrix instance that can be recycled for returning the matrix.
     * @return Matrix that can be used to transform coordinates from the PDF coordinate space to the
     *     coordinate space of the document view / page layout.
     */
    @NonNull
    public Matrix getPdfToPageLayoutTransformation(final int pageIndex, @Nullable final Matrix m) {
        // Reuses the given matrix after a reset, or allocates one when it is null.
        final Matrix transform;
        if (m != null) {
            m.reset();
            transform = m;
        } else {
            transform = new Matrix();
        }
        final float pageHeight = getPageHeight(pageIndex);
        // One factor from the heights is used for both axes. Example: a 792-pt-high PDF page laid
        // out at 1584 px gives zoom 2, so PDF point (100, 700) scales to (200, -1400) and is moved
        // down by 1584 to (200, 184).
        final float zoom = pageHeight / document.getPageSize(pageIndex).height;

        // PDF has inverted Y axis, so we need to mirror it.
        transform.setScale(zoom, -zoom);
        transform.postTranslate(0, pageHeight);
        return transform;
    }

    @NonNull
    public abstract RectF snapRectToPage(@NonNull RectF toRect);

    protected void setPageForZooming(int pageIndex) {
        // Switches pages without animation before a zoom.
        setPage(pageIndex, false);
    }

    public void zoomTo(
            final int pageX,
            final int pageY,
            final int pageIndex,
            final float zoomScale,
            final long animationDuration) {
        // Uses the default 500 ms delay for page-change handling after the zoom.
        zoomTo(pageX, pageY, pageIndex, zoomScale, animationDuration, DEFAULT_ZOOM_ON_PAGE_CHANGED_DELAY);
    }

    public abstract void setPage(int pageIndex);

    public abstract void setPage(int pageIndex, boolean animate);

    protected abstract void zoomToScreenRect(final RectF toRect, long animDuration);

    public abstract void zoomTo(@NonNull final RectF toRect, final int pageIndex, long animDuration);

    protected abstract void zoomToPageRect(final RectF toRect, int pageIndex, long durationMs);

    protected abstract void zoomTo(
            final int pageX, final int pageY, final int pageIndex, final float zoomScale, final long animDuration, long onPageChangedDelay);

    public abstract void zoomBy(
            final int focusX, final int focusY, int pageIndex, final float scaleFactor, final long animDuration);

    public abstract void scrollBy(final int dx, final int dy, final int pageIndex);

    public abstract void scrollTo(
            final RectF toRect, final int pageIndex, final long animDuration, final boolean zoom);

    protected abstract void smartZoom(
            final RectF targetRect, final int pageIndex, final long animDuration);

    public RectF getVisibleScreenRect() {
        // In this class it returns the visible rectangle of the current page.
        return getVisiblePageRect();
    }

    protected RectF getVisiblePageRect(final int pageIndex) {
        final RectF viewRect = new RectF();
        // The rectangle is in page layout pixels: the scroll position minus the page origin, with
        // the size of the screen. Example: scrollY 3000, page Y 2500 and height 1200 give top 500
        // and bottom 1700.
        viewRect.left = dv.getScrollX() - getPageX(pageIndex);
        viewRect.top = dv.getScrollY() - getPageY(pageIndex);
        viewRect.right = (viewRect.left + screenWidth);
        viewRect.bottom = (viewRect.top + screenHeight);
        return viewRect;
    }

    public RectF getVisiblePageRect() {
        return getVisiblePageRect(getCurrentPageIndex());
    }

    /**
     * Returns the currently visible PDF rectangle for the current page.
     */
    @NonNull
    public RectF getVisiblePdfRect() {
        final RectF visibleViewRect = getVisiblePageRect();
        final int currentPageIndex = getCurrentPageIndex();
        final Matrix matrix = getPdfToPageLayoutTransformation(currentPageIndex, null);
        // Converts the rectangle in place using the matrix of the current page.
        TransformationUtils.convertViewRectToPdfRect(visibleViewRect, matrix);
        return visibleViewRect;
    }

    public void onSizeChanged(final int w, int h) {
        // The offset is how far the view's left and top moved since the previous call. Example:
        // left going from 0 to 48 gives an offset of 48, which shifts the visible rectangle by 48.
        // On the first call the offset is the full left and top.
        insetOffsetLeft = dv.getLeft() - insetLeft;
        insetOffsetTop = dv.getTop() - insetTop;
        insetLeft = dv.getLeft();
        insetTop = dv.getTop();

        screenWidth = w;
        screenHeight = h;
        // Read after the new size is stored; right and bottom are then reset from the shifted left
        // and top with the new size.
        RectF visibleRect = getVisibleScreenRect();

        visibleRect.left += insetOffsetLeft;
        visibleRect.top += insetOffsetTop;

        visibleRect.right = visibleRect.left + screenWidth;
        visibleRect.bottom = visibleRect.top + screenHeight;

        // Applied without animation. Touch state is reset and a snap is scheduled, replacing any
        // timer that is still pending.
        zoomToScreenRect(visibleRect, ANIM_NONE_MS);

        isTouching = false;
        // Enqueue snap to page action.
        postSnapToPage();
    }

    /**
     * Return a representation of the current view state that can be used with {@link #setViewState(ViewState)}
     * to restore the view state.
     */
    @NonNull
    public ViewState getViewState() {
        // If we're still waiting to restore a previous view state, we don't actually know the current view state
        // yet, and should report the view state we're restoring instead.
        if (pendingViewStateForRestore != null) {
            return pendingViewStateForRestore;
        }

        return new ViewState(getVisiblePdfRect(), getCurrentPageIndex(), getZoomScale(getCurrentPageIndex()));
    }

    public void setViewState(@NonNull final ViewState viewState) {
        // Keep track of the view state we're restoring so it is reported by getViewState() until it has been applied.
        pendingViewStateForRestore = viewState;
        setPageForZooming(viewState.currentPageIndex);

        // Scrolling and zooming are posted so they run together with the other on-scroll runnables.
        postOnScroll(() -> {
            // The centre of the saved PDF rectangle is mapped into page layout coordinates of the
            // saved page.
            final PointF pdfCenter = DrawingUtils.getRectCenter(viewState.visiblePdfRect);
            TransformationUtils.convertPdfPointToViewPoint(
                    pdfCenter, getPdfToPageLayoutTransformation(viewState.currentPageIndex, null));
            final int newWidth = screenWidth;
            final int newHeight = screenHeight;
            final float currentZoom = viewState.currentZoom;
            // The target keeps the saved zoom by dividing the screen by it, truncated to whole
            // pixels. Example: a 1080x1920 screen at zoom 2 gives a 540x960 rectangle centred on
            // that point, which the subclass then snaps to the page.
            final int visibleWidth = (int) (newWidth / currentZoom);
            final int visibleHeight = (int) (newHeight / currentZoom);
            final RectF targetRect =
                    new RectF(
                            pdfCenter.x - (visibleWidth / 2f),
                            pdfCenter.y - (visibleHeight / 2f),
                            pdfCenter.x + (visibleWidth / 2f),
                            pdfCenter.y + (visibleHeight / 2f));
            final RectF snappedRect = snapRectToPage(targetRect);
            zoomToPageRect(snappedRect, viewState.currentPageIndex, ANIM_NONE_MS);
            // Only finish restoring if no newer view state was set in the meantime.
            if (pendingViewStateForRestore == viewState) {
                pendingViewStateForRestore = null;
                dv.onViewStateRestored(viewState);
            }
        });
    }

    protected void postOnScroll(@NonNull final Runnable runnable) {
        // The runnable does not run here; it waits for executeOnScrollRunnables.
        onScrollRunnables.add(runnable);
    }

    public void executeOnScrollRunnables() {
        // Runs the queued runnables in the order they were posted, then empties the list.
        for (final Runnable runnable : onScrollRunnables) {
            runnable.run();
        }
        onScrollRunnables.clear();
    }

    protected void postSnapToPage() {
        // Disposing the previous timer means only the latest call fires, so repeated calls within
        // 50 ms keep pushing the snap back.
        RxJavaUtils.safelyDispose(snapToPageDisposable);
        snapToPageDisposable = snapToPageDelayCompletable.subscribe(snapToPageAction);
    }

    private boolean isSnapToPageActionScheduled() {
        // True from postSnapToPage until the subscription reports that it is disposed.
        return snapToPageDisposable != null && !snapToPageDisposable.isDisposed();
    }

    public boolean isIdle() {
        // The layout manager is considered to be idle when we're not currently zooming, scrolling,
        // or are about to snap to the page boundaries.
        return !isZooming()
                && !computeScroll()
                && !isSnapToPageActionScheduled()
                && onScrollRunnables.isEmpty()
                && pendingViewStateForRestore == null;
    }

    /** Transform a fling velocity to ensure paginated scrolling behaves as expected. **/
    public static int adaptFlingVelocityForPaginatedScrolling(float scaledDensity, int velocity, int distance) {
        // The result is the distance, not the velocity. Example: with density 3 the threshold is
        // 96, so velocity -500 with distance 400 gives 0 (opposite signs), velocity 80 gives 0
        // (too gentle), and velocity 2000 gives 400.
        boolean differentDirection = Math.signum(velocity) != Math.signum(distance);
        boolean gentleFling = Math.abs(velocity) < MIN_SCROLL_DISTANCE_DP * scaledDensity;
        if (differentDirection || gentleFling) {
            return 0;
        } else {
            return distance;
        }
    }

    protected static void fling(final Scroller scroller, final int originX, final int originY, final int velocityX, final int velocityY) {
        // The bounds are unlimited, so any clamping to the document is left to the caller.
        scroller.fling(
            originX,
            originY,
            velocityX,
            velocityY,
            Integer.MIN_VALUE,
            Integer.MAX_VALUE,
            Integer.MIN_VALUE,
            Integer.MAX_VALUE
        );
    }

    public abstract void measureChild(PageLayout child, int parentWidthMeasureSpec, int parentHeightMeasureSpec);

    public abstract void layoutChild(PageLayout child);

    public abstract boolean onDown();

    public abstract void onUp(boolean shouldSnapToPage);

    public abstract boolean onFling(int velocityX, int velocityY);

    public abstract boolean onScroll(int dx, int dy);

    public abstract boolean computeScroll();

    public abstract boolean onDoubleTap(int x, int y);

    public abstract boolean onScale(float focusX, float focusY, float scaleFactorDiff);

    public abstract boolean onScaleBegin(float focusX, float focusY, float initialFocusX);

    public abstract void onScaleEnd(float adjustedScaleFactor);

    public abstract int getHorizontalScrollbarRange();

    public abstract int getVerticalScrollbarRange();

    public abstract int getHorizontalScrollbarOffset();

    public abstract int getVerticalScrollbarOffset();


    public abstract int getPageIndex(int x, int y);

    public abstract int getCurrentPageIndex();

    public abstract int getPageX(int pageIndex);

    public abstract int getPageY(int pageIndex);

    public abstract float getZoomScale(int pageIndex);

    public abstract int getPageWidth(int pageIndex);

    public abstract int getPageHeight(int pageIndex);

    public abstract Size getUnscaledPageSize(final int pageIndex);

    public abstract int getMaxScrollX();

    public abstract int getMaxScrollY();

    protected abstract int getViewportX(int pageIndex);

    protected abstract int getViewportY(int pageIndex);

    public abstract void snapToPage();

    public abstract void snapToPage(boolean instant);

    public abstract int getSiblingPageIndex(int index);

    protected abstract int getAdapterIndex(int pageIndex, int position);


    public abstract boolean isZooming();

    public boolean isRestoringViewState() {
        // Same condition that makes getViewState return the pending state.
        return pendingViewStateForRestore != null;
    }

    public boolean isTouching() {
        return isTouching;
    }

    public DocumentView getDocumentView() {
        return dv;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public float getMinZoomScale() {
        return minZoomScale;
    }

    public float getMaxZoomScale() {
        return maxZoomScale;
    }

    public float getDefaultZoomScale() {
        return defaultZoomScale;
    }

    /**
     * Records the visible PDF rectangle, zoom and page so a layout can be restored, including
     * through a Parcel.
     */
    public static class ViewState implements Parcelable {
        @NonNull
        public final RectF visiblePdfRect;

        public final float currentZoom;

        public final int currentPageIndex;

        public ViewState(@NonNull final RectF visiblePdfRect, final int currentPageIndex, final float currentZoom) {
            // Stores the given rectangle itself, so later changes to that RectF change this state.
            this.visiblePdfRect = visiblePdfRect;
            this.currentZoom = currentZoom;
            this.currentPageIndex = currentPageIndex;
        }

        public ViewState(Parcel in) {
            // The read order (rectangle, page index, zoom) must match writeToParcel, or the values
            // come back shifted.
            visiblePdfRect = in.readParcelable(RectF.class.getClassLoader());
            currentPageIndex = in.readInt();
            currentZoom = in.readFloat();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(visiblePdfRect, flags);
            dest.writeInt(currentPageIndex);
            dest.writeFloat(currentZoom);
        }

        public static final Creator<ViewState> CREATOR =
                new Creator<ViewState>() {
                    @Override
                    public ViewState createFromParcel(Parcel in) {
                        return new ViewState(in);
                    }

                    @Override
                    public ViewState[] newArray(int size) {
                        return new ViewState[size];
                    }
                };

        @Override
        public String toString() {
            // Shows only the centre of the visible rectangle, not its size.
            return "ViewState{visibleRectCenter=" + new PointF(visiblePdfRect.centerX(), visiblePdfRect.centerY()) + ", currentZoom=" + currentZoom + ", currentPageIndex=" + currentPageIndex + '}';
        }
    }
}
