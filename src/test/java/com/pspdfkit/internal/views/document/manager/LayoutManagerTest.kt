package com.pspdfkit.internal.views.document.manager

import android.graphics.Matrix
import android.graphics.RectF
import android.os.Looper
import android.os.Parcel
import com.pspdfkit.document.DocumentPermissions
import com.pspdfkit.internal.document.PageIndexConverter
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.internal.views.document.DocumentView
import com.pspdfkit.internal.views.page.PageLayout
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.utils.Size
import java.time.Duration
import java.util.EnumSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LayoutManagerTest {
    private val document = InternalPdfDocument(listOf(listOf(Size(250f, 500f), Size(250f, 500f))), EnumSet.allOf(DocumentPermissions::class.java), false)
    private val restored = mutableListOf<LayoutManager.ViewState>()
    private val documentView = object : DocumentView(RuntimeEnvironment.getApplication(), PdfFragment(document)) {
        override fun onViewStateRestored(viewState: LayoutManager.ViewState) {
            restored += viewState
        }
    }

    /** Pages 500 x 1000 px (zoom 2 over their PDF size) stacked in a column, no spacing. */
    private class ColumnLayout(dv: DocumentView) : LayoutManager(dv, 500, 800, 1f, 1f, 4f, 0, PageIndexConverter()) {
        var currentPage = 0
        val pageRectZooms = mutableListOf<Pair<RectF, Int>>()
        val screenRectZooms = mutableListOf<RectF>()
        var snaps = 0

        override fun snapRectToPage(toRect: RectF) = toRect
        override fun setPage(pageIndex: Int) = setPage(pageIndex, false)
        override fun setPage(pageIndex: Int, animate: Boolean) { currentPage = pageIndex }
        override fun zoomToScreenRect(toRect: RectF, animDuration: Long) { screenRectZooms += toRect }
        override fun zoomTo(toRect: RectF, pageIndex: Int, animDuration: Long) {}
        override fun zoomToPageRect(toRect: RectF, pageIndex: Int, durationMs: Long) { pageRectZooms += toRect to pageIndex }
        override fun zoomTo(pageX: Int, pageY: Int, pageIndex: Int, zoomScale: Float, animDuration: Long, onPageChangedDelay: Long) {}
        override fun zoomBy(focusX: Int, focusY: Int, pageIndex: Int, scaleFactor: Float, animDuration: Long) {}
        override fun scrollBy(dx: Int, dy: Int, pageIndex: Int) {}
        override fun scrollTo(toRect: RectF, pageIndex: Int, animDuration: Long, zoom: Boolean) {}
        override fun smartZoom(targetRect: RectF, pageIndex: Int, animDuration: Long) {}
        override fun measureChild(child: PageLayout, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {}
        override fun layoutChild(child: PageLayout) {}
        override fun onDown() = false
        override fun onUp(shouldSnapToPage: Boolean) {}
        override fun onFling(velocityX: Int, velocityY: Int) = false
        override fun onScroll(dx: Int, dy: Int) = false
        override fun computeScroll() = false
        override fun onDoubleTap(x: Int, y: Int) = false
        override fun onScale(focusX: Float, focusY: Float, scaleFactorDiff: Float) = false
        override fun onScaleBegin(focusX: Float, focusY: Float, initialFocusX: Float) = false
        override fun onScaleEnd(adjustedScaleFactor: Float) {}
        override fun getHorizontalScrollbarRange() = 500
        override fun getVerticalScrollbarRange() = 2000
        override fun getHorizontalScrollbarOffset() = 0
        override fun getVerticalScrollbarOffset() = 0
        override fun getPageIndex(x: Int, y: Int) = y / 1000
        override fun getCurrentPageIndex() = currentPage
        override fun getPageX(pageIndex: Int) = 0
        override fun getPageY(pageIndex: Int) = pageIndex * 1000
        override fun getZoomScale(pageIndex: Int) = 2f
        override fun getPageWidth(pageIndex: Int) = 500
        override fun getPageHeight(pageIndex: Int) = 1000
        override fun getUnscaledPageSize(pageIndex: Int) = Size(250f, 500f)
        override fun getMaxScrollX() = 0
        override fun getMaxScrollY() = 1200
        override fun getViewportX(pageIndex: Int) = 0
        override fun getViewportY(pageIndex: Int) = getPageY(pageIndex)
        override fun snapToPage() { snaps++ }
        override fun snapToPage(instant: Boolean) {}
        override fun getSiblingPageIndex(index: Int) = index
        override fun getAdapterIndex(pageIndex: Int, position: Int) = pageIndex
        override fun isZooming() = false
    }

    private val layout = ColumnLayout(documentView)

    @Test
    fun pdfToPageTransformationMirrorsAndScalesIntoRecycledMatrix() {
        val recycled = Matrix().apply { setRotate(45f) }
        assertSame(recycled, layout.getPdfToPageLayoutTransformation(0, recycled))
        val points = floatArrayOf(0f, 0f, 250f, 500f)
        recycled.mapPoints(points)
        assertEquals(listOf(0f, 1000f, 500f, 0f), points.toList())
    }

    @Test
    fun visiblePdfRectFollowsScrollPositionOnCurrentPage() {
        layout.currentPage = 1
        documentView.scrollTo(100, 1200)
        assertEquals(RectF(50f, 400f, 300f, 0f), layout.visiblePdfRect)
    }

    @Test
    fun restoringReportsPendingStateUntilTheLatestOneIsApplied() {
        val first = LayoutManager.ViewState(RectF(0f, 500f, 250f, 0f), 0, 1f)
        val latest = LayoutManager.ViewState(RectF(50f, 300f, 150f, 100f), 1, 2f)
        layout.setViewState(first)
        layout.setViewState(latest)
        assertSame(latest, layout.viewState)
        assertTrue(layout.isRestoringViewState)
        assertFalse(layout.isIdle)
        assertEquals(1, layout.currentPage)

        layout.executeOnScrollRunnables()
        assertEquals(listOf(latest), restored)
        assertFalse(layout.isRestoringViewState)
        // Centre (100, 200) in PDF is (200, 600) on the page; 500 x 800 px at zoom 2 is 250 x 400.
        assertEquals(RectF(75f, 400f, 325f, 800f) to 1, layout.pageRectZooms.last())
    }

    @Test
    fun viewStateSurvivesParcel() {
        val parcel = Parcel.obtain()
        LayoutManager.ViewState(RectF(1f, 4f, 3f, 2f), 7, 1.5f).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = LayoutManager.ViewState.CREATOR.createFromParcel(parcel)
        assertEquals(RectF(1f, 4f, 3f, 2f), read.visiblePdfRect)
        assertEquals(7, read.currentPageIndex)
        assertEquals(1.5f, read.currentZoom)
    }

    @Test
    fun sizeChangesKeepTopLeftAndSnapOnceAfterTheDelay() {
        documentView.layout(0, 0, 500, 800)
        layout.onSizeChanged(500, 800)
        documentView.layout(20, 30, 520, 730)
        layout.onSizeChanged(500, 700)
        assertEquals(RectF(20f, 30f, 520f, 730f), layout.screenRectZooms.last())
        assertFalse(layout.isIdle)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LayoutManager.SNAP_TO_PAGE_DELAY.toLong()))
        assertEquals(1, layout.snaps)
        assertTrue(layout.isIdle)
    }

    @Test
    fun flingChangesPageOnlyWhenFastEnoughAndTowardsIt() {
        assertEquals(0, LayoutManager.adaptFlingVelocityForPaginatedScrolling(3f, -500, 300))
        assertEquals(0, LayoutManager.adaptFlingVelocityForPaginatedScrolling(3f, 95, 300))
        assertEquals(300, LayoutManager.adaptFlingVelocityForPaginatedScrolling(3f, 96, 300))
    }
}
