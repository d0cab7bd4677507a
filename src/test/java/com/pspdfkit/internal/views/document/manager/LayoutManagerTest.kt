/*
 * Tests the `LayoutManager` of a `PdfFragment`'s document view on a 500 x 800 px screen at mdpi,
 * where 1 dp is 1 px. The fixture adds a `PageLayout` per page to the document view and idles the
 * main looper once before reading the manager, so the pages are already laid out in one column
 * fitted to the view width. The tests cover page placement and zoom limits, scrolling to PDF
 * rects, double-tap and fling, the PDF-to-page matrix, the visible PDF rect, restoring and
 * parcelling view state, and resize handling. Animated work is advanced by moving Robolectric's
 * clock with `idleFor`.
 */
package com.pspdfkit.internal.views.document.manager

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Looper
import android.os.Parcel
import androidx.fragment.app.FragmentActivity
import com.pspdfkit.document.DocumentPermissions
import com.pspdfkit.internal.model.InternalPdfDocument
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w500dp-h800dp-mdpi")
class LayoutManagerTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    // Fitted to the 500 px wide view: 500 x 1000, 500 x 500 and 500 x 500 px, 8 px (8 dp) apart.
    private val document = InternalPdfDocument(listOf(listOf(Size(250f, 500f), Size(500f, 500f)), listOf(Size(250f, 250f))), EnumSet.allOf(DocumentPermissions::class.java), false)
    private val fragment = PdfFragment(document).also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    private val documentView = fragment.documentView!!
    /**
     * One page view per page index, added before the first layout pass runs.
     */
    private val pages = (0..2).map { PageLayout(activity, PageLayout.State(document, it, 1f)).also(documentView::addView) }
    /**
     * Runs the pending layout first, so the manager exists and has placed the three pages before
     * any test reads it.
     */
    private val layout = idle(0).let { documentView.layoutManager!! }

    /**
     * Advances the paused main looper's clock by `ms` and runs every task that falls due in that
     * time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun bounds() = pages.map { Rect(it.left, it.top, it.right, it.bottom) }

    @Test
    fun pagesStackInColumnFittedToViewWidthAndZoomUpToTheMaximum() {
        // Page 0 covers 0..1000, then an 8 px gap, page 1 covers 1008..1508, another 8 px gap, and
        // page 2 covers 1516..2016.
        assertEquals(listOf(Rect(0, 0, 500, 1000), Rect(0, 1008, 500, 1508), Rect(0, 1516, 500, 2016)), bounds())
        // A factor of 10 is clamped to a zoom of 5.
        layout.zoomBy(0, 0, 0, 10f, 0)
        idle(0)
        assertEquals(5f, layout.getZoomScale(2))
        // Pages scale but gaps do not: page 2's top is 1000 x 5 + 8 + 500 x 5 + 8 = 7516, and its
        // width is 500 x 5 = 2500.
        assertEquals(Rect(0, 7516, 2500, 10016), bounds()[2])
    }

    @Test
    fun scrollToBringsPdfRectOfLaterPageIntoViewOrZoomsOntoIt() {
        // Page 2 is 2 px per point: PDF y 100..50 is 300..400 px into the page, 1816..1916 in the column.
        documentView.scrollTo(RectF(100f, 100f, 200f, 50f), 2, 200L, false)
        // Longer than the 200 ms animation, so the scroll has finished.
        idle(250)
        // The rect's bottom, 1916, is aligned with the bottom of the 800 px view, and page 2
        // becomes current.
        assertEquals(1916 - 800, documentView.scrollY)
        assertEquals(2, layout.currentPageIndex)

        // 250 x 400 px fill the view at zoom 2; page 2 then starts at 2000 + 8 + 1000 + 8.
        documentView.scrollTo(RectF(0f, 250f, 125f, 50f), 2, 0L, true)
        assertEquals(2f, layout.getZoomScale(2))
        // x stays 0 because the rect starts at the page's left edge; PDF y 250 is the page's top
        // edge, so the view starts exactly at the page.
        assertEquals(listOf(0, 3016), listOf(documentView.scrollX, documentView.scrollY))
    }

    @Test
    fun doubleTapZoomsAroundThePointAndBackAndFlingStopsAtTheEnd() {
        // Zooms to 2.5 around the tapped point, which stays in place: the scroll is 100 x (2.5 -
        // 1) = 150 and 200 x (2.5 - 1) = 300.
        layout.onDoubleTap(100, 200)
        assertEquals(2.5f, layout.getZoomScale(0))
        assertEquals(listOf(150, 300), listOf(documentView.scrollX, documentView.scrollY))
        // A second double tap while zoomed returns to zoom 1 at the origin.
        layout.onDoubleTap(100, 200)
        assertEquals(listOf(1f, 0, 0), listOf(layout.getZoomScale(0), documentView.scrollX, documentView.scrollY))

        // This fling runs to the end of the content and stops there: 2016 px of pages minus the
        // 800 px view.
        layout.onFling(0, -20000)
        idle(5000)
        assertEquals(2016 - 800, documentView.scrollY)
    }

    @Test
    fun pdfToPageTransformationMirrorsAndScalesIntoRecycledMatrix() {
        // The rotation shows that the method overwrites the passed matrix rather than composing
        // with it, and it returns that same instance.
        val recycled = Matrix().apply { setRotate(45f) }
        assertSame(recycled, layout.getPdfToPageLayoutTransformation(0, recycled))
        val points = floatArrayOf(0f, 0f, 250f, 500f)
        recycled.mapPoints(points)
        // Page 0 is 250 x 500 pt at 2 px per point with y flipped: PDF (0, 0) maps to (0, 1000)
        // and (250, 500) maps to (500, 0).
        assertEquals(listOf(0f, 1000f, 500f, 0f), points.toList())
    }

    @Test
    fun visiblePdfRectFollowsScrollPositionOnCurrentPage() {
        // The view's centre, 1208, lies on page 1 (1 px per point), whose top is 200 px below the view's.
        documentView.scrollTo(0, 808)
        assertEquals(1, layout.currentPageIndex)
        // The view's top is 200 px above page 1, which is PDF y 500 + 200 = 700; its bottom is 600
        // px into the page, which is 500 - 600 = -100. The rect can extend past the page.
        assertEquals(RectF(0f, 700f, 500f, -100f), layout.visiblePdfRect)
    }

    @Test
    fun restoringReportsPendingStateUntilTheLatestOneIsApplied() {
        val first = LayoutManager.ViewState(RectF(0f, 500f, 250f, 0f), 0, 1f)
        val latest = LayoutManager.ViewState(RectF(50f, 200f, 150f, 100f), 2, 2f)
        // Two states are set before any scroll runnables run; only the latest is kept.
        layout.setViewState(first)
        layout.setViewState(latest)
        assertSame(latest, layout.viewState)
        // Until the pending state is applied, the manager reports that it is restoring and not
        // idle, and it already reports the new page as current.
        assertTrue(layout.isRestoringViewState)
        assertFalse(layout.isIdle)
        assertEquals(2, layout.currentPageIndex)

        // Runs the deferred work that applies the pending state.
        layout.executeOnScrollRunnables()
        assertFalse(layout.isRestoringViewState)
        // Centred on (100, 150) at zoom 2: 500 x 800 px are 125 x 200 pt at 4 px per point.
        assertEquals(2f, layout.getZoomScale(2))
        // Half of 125 x 200 pt around (100, 150) gives x 37.5..162.5 and y 250..50.
        assertEquals(RectF(37.5f, 250f, 162.5f, 50f), layout.visiblePdfRect)
    }

    @Test
    fun viewStateSurvivesParcel() {
        val parcel = Parcel.obtain()
        LayoutManager.ViewState(RectF(1f, 4f, 3f, 2f), 7, 1.5f).writeToParcel(parcel, 0)
        // Rewinds so the read starts where the write began.
        parcel.setDataPosition(0)
        val read = LayoutManager.ViewState.CREATOR.createFromParcel(parcel)
        assertEquals(RectF(1f, 4f, 3f, 2f), read.visiblePdfRect)
        assertEquals(7, read.currentPageIndex)
        assertEquals(1.5f, read.currentZoom)
    }

    @Test
    fun sizeChangesKeepContentInPlaceAndSnapAfterTheDelay() {
        // Scroll to 100 first, so the shift from moving the view is visible in the scroll offset.
        documentView.scrollTo(0, 100)
        // The view moves down by 30 px and loses 100 px of height: the content under it stays.
        documentView.layout(0, 30, 500, 730)
        // The scroll grows by the 30 px the view moved, 100 + 30, so the content does not move on
        // screen; the manager stays busy until the snap delay has passed.
        assertEquals(130, documentView.scrollY)
        assertFalse(layout.isIdle)

        idle(LayoutManager.SNAP_TO_PAGE_DELAY.toLong())
        assertTrue(layout.isIdle)
    }

    @Test
    fun flingChangesPageOnlyWhenFastEnoughAndTowardsIt() {
        // With a reference of 300, a velocity of -500 and one of 95 both give 0, while 96 passes
        // the 300 through.
        assertEquals(0, LayoutManager.adaptFlingVelocityForPaginatedScrolling(3f, -500, 300))
        assertEquals(0, LayoutManager.adaptFlingVelocityForPaginatedScrolling(3f, 95, 300))
        assertEquals(300, LayoutManager.adaptFlingVelocityForPaginatedScrolling(3f, 96, 300))
    }
}
