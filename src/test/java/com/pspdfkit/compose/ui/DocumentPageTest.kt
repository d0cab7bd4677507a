/*
 * Robolectric Compose UI tests for the single-page document view and its helpers. A text provider
 * lays out "Hello world" as fixed 20-point boxes. A selection state records every point it is
 * asked to select a word at, so a test can check which page point a view touch reached. The main
 * test walks through long-press selection, handle dragging, tap-to-clear, double-tap zoom,
 * scrollbar thumbs and their hiding. The others check the fit in differently shaped containers,
 * the PDF-to-view matrix, the index label's position and the page image's description.
 */
package com.pspdfkit.compose.ui

import android.graphics.Bitmap
import android.graphics.RectF
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.pspdfkit.compose.provider.DocumentTextProvider
import com.pspdfkit.compose.provider.DocumentTextProvider.TextRange
import com.pspdfkit.compose.state.TextSelectionState
import com.pspdfkit.compose.state.TextSelectionState.DragHandle
import com.pspdfkit.configuration.compose.ScrollbarConfiguration
import com.pspdfkit.utils.Size
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import kotlin.math.min

/** "Hello world" on one line of a 612 x 792 page: each character 20 points wide from x 200, y 690 to 710. */
private class OneLineText : DocumentTextProvider {
    val text = "Hello world"
    override fun getPageText(pageIndex: Int) = text
    override fun getPageText(pageIndex: Int, startIndex: Int, length: Int) = text.substring(startIndex, startIndex + length)
    override fun getPageText(pageIndex: Int, rect: RectF): String? = null
    override fun getPageTextLength(pageIndex: Int) = text.length
    override fun getPageTextRects(pageIndex: Int, startIndex: Int, length: Int, mergeWords: Boolean) =
        (startIndex until startIndex + length).map { Rect(200f + 20 * it, 690f, 220f + 20 * it, 710f) }
    override fun getWordAtPoint(pageIndex: Int, x: Float, y: Float, tolerance: Float, checkWhitespace: Boolean): TextRange? {
        val index = getCharIndexAt(pageIndex, x, y)
        // Outside the line, or on the space, there is no word.
        if (index < 0 || text[index] == ' ') return null
        // The word runs from after the previous space to the next space or the end of the text.
        // Index 7 gives start 6 and end 11, so length 5.
        val start = text.lastIndexOf(' ', index) + 1
        val end = text.indexOf(' ', index).takeIf { it >= 0 } ?: text.length
        return TextRange(pageIndex, start, end - start, getPageTextRects(pageIndex, start, end - start))
    }
    override fun getCharIndexAt(pageIndex: Int, x: Float, y: Float) =
        if (y in 690f..710f && x >= 200f && x < 420f) ((x - 200f) / 20f).toInt() else -1
}

/**
 * Keeps its range in Compose state, so the page recomposes when the range changes, and logs each
 * word-selection point in pressedAt.
 */
private class Selection(val provider: DocumentTextProvider) : TextSelectionState {
    var range by mutableStateOf<TextRange?>(null)
    override val selection get() = range
    /**
     * The handle stays NONE here; handle changes are observed through the page's drag callback
     * instead.
     */
    override val draggedHandle = DragHandle.NONE
    val pressedAt = mutableListOf<Offset>()
    override suspend fun clearTextSelection() { range = null }
    override suspend fun setSelection(pageIndex: Int, startIndex: Int, length: Int) {
        range = TextRange(pageIndex, startIndex, length, provider.getPageTextRects(pageIndex, startIndex, length))
    }
    override suspend fun selectWordAtPoint(pageIndex: Int, x: Float, y: Float, tolerance: Float): Boolean {
        pressedAt += Offset(x, y)
        range = provider.getWordAtPoint(pageIndex, x, y, tolerance)
        return range != null
    }
}

@RunWith(RobolectricTestRunner::class)
class DocumentPageTest {
    @get:Rule val rule = createComposeRule()

    private val provider = OneLineText()
    private val state = Selection(provider)
    /**
     * Every handle value the page reports through textSelectionDragChange, in order.
     */
    private val handles = mutableListOf<DragHandle>()
    /**
     * Held in Compose state, so assigning a new size recomposes the box around the page.
     */
    private var container by mutableStateOf(IntSize(306, 420))

    private fun showPage() = rule.setContent {
        val density = LocalDensity.current
        // Sizes are given in pixels and converted to dp with the current density, so the page gets
        // exactly the container's pixel size.
        Box(Modifier.size(with(density) { container.width.toDp() }, with(density) { container.height.toDp() }).testTag("page")) {
            SingleDocument(
                bitmap = Bitmap.createBitmap(612, 792, Bitmap.Config.ARGB_8888),
                pageIndex = 0,
                pageSize = Size(612f, 792f),
                textSelectionState = state,
                textProvider = provider,
                textSelectionDragChange = { handles += it },
                scrollbarConfiguration = ScrollbarConfiguration(
                    verticalScrollHead = { Box(Modifier.size(10.dp, 40.dp).testTag("vertical")) },
                    horizontalScrollHead = { Box(Modifier.size(40.dp, 10.dp).testTag("horizontal")) },
                ),
            )
        }
    }

    private fun longPress(at: Offset) = rule.onNodeWithTag("page").performTouchInput { longClick(at) }

    @Test
    fun singleDocumentSelectsZoomsAndScrolls() {
        showPage()
        // 306 x 420 fits the page at 0.5 with 12 px above and below: page point (350, 700) is at (175, 12 + 46).
        longPress(Offset(175f, 58f))
        rule.waitForIdle()
        // single() also checks that exactly one word lookup happened. Page point (350, 700) lies
        // in the box of index 7, so all of "world", start 6 and length 5, is selected.
        assertEquals(Offset(350f, 700f), state.pressedAt.single())
        assertEquals(TextRange(0, 6, 5, provider.getPageTextRects(0, 6, 5)), state.range)

        // The right handle's knob hangs below the end of "world" (page x 420, so view x 210); dragged
        // into "Hello" it passes the left end and becomes the left handle.
        rule.onNodeWithTag("page").performTouchInput {
            // The line spans page y 690 to 710, which is view y 53 to 63 at scale 0.5 with a 12 px
            // offset, so view y 71 is 8 px below it.
            down(Offset(210f, 71f))
            moveBy(Offset(-50f, 0f))
            // Together the two moves cover 100 view px, or 200 page points, taking the knob from
            // page x 420 to 220, over the "e" at index 1.
            moveBy(Offset(-50f, 0f))
            up()
        }
        rule.waitForIdle()
        // The callback reports RIGHT on grabbing, LEFT once the knob passes the other end, and
        // NONE on release.
        assertEquals(listOf(DragHandle.RIGHT, DragHandle.LEFT, DragHandle.NONE), handles)
        // The selection now starts at the "e" where the knob was released.
        assertEquals(1, state.range!!.start)
        assertEquals(6, state.range!!.length)

        // A tap on empty page area clears the selection. The clock is moved on before checking, so
        // the single tap is not held back as the first half of a double tap.
        rule.onNodeWithTag("page").performTouchInput { click(Offset(50f, 300f)) }
        rule.mainClock.advanceTimeBy(1000)
        assertNull(state.range)

        // A double tap in a letterboxed container keeps the page point under it in place: 306 x 460
        // fits the page at 0.5 with 32 px above and below.
        container = IntSize(306, 460)
        rule.onNodeWithTag("vertical").assertDoesNotExist()
        // The first press records the page point under view (100, 200) at 1x.
        longPress(Offset(100f, 200f))
        rule.onNodeWithTag("page").performTouchInput { doubleClick(Offset(100f, 200f)) }
        rule.waitForIdle()
        // Once zoomed there is something to scroll, so the vertical head shows.
        rule.onNodeWithTag("vertical").assertIsDisplayed()
        longPress(Offset(100f, 200f))
        rule.waitForIdle()
        // The presses just before and just after the zoom; matching page points mean the zoom kept
        // the tapped point fixed.
        val (tapped, zoomed) = state.pressedAt.takeLast(2)
        assertEquals(tapped.x, zoomed.x, 0.1f)
        assertEquals(tapped.y, zoomed.y, 0.1f)

        // Thumbs dragged to the ends of their tracks scroll the page's bottom right corner (612, 0)
        // into the container's corner: 100 px left and up from it is 100 / 2.5 / 0.5 = 80 points in.
        rule.onNodeWithTag("vertical").performTouchInput { swipeDown(center.y, 460f) }
        rule.onNodeWithTag("horizontal").performTouchInput { swipeRight(center.x, 306f) }
        longPress(Offset(206f, 360f))
        rule.waitForIdle()
        // 612 - 80 = 532 across. Page y counts up from the bottom edge, so 80 points above the
        // bottom is y 80.
        assertEquals(Offset(532f, 80f), state.pressedAt.last())

        // The bars hide three seconds after they last moved.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        rule.waitForIdle()
        rule.onNodeWithTag("vertical").assertDoesNotExist()

        // Panning the page shows them again; back at 1x there is nothing to scroll.
        rule.onNodeWithTag("page").performTouchInput { swipeDown() }
        rule.waitForIdle()
        rule.onNodeWithTag("vertical").assertIsDisplayed()
        rule.onNodeWithTag("page").performTouchInput { doubleClick(center) }
        rule.waitForIdle()
        rule.onNodeWithTag("vertical").assertDoesNotExist()
    }

    /**
     * For each container the test converts page point (350, 700) to a view point and checks that a
     * long press there maps back to it.
     */
    @Test
    fun longPressFindsThePagePointInAnyContainer() {
        showPage()
        // Taller than the page, wider than the page, and upright but wider in proportion than the page.
        for ((index, size) in listOf(IntSize(306, 420), IntSize(310, 250), IntSize(290, 330)).withIndex()) {
            container = size
            state.range = null
            rule.waitForIdle()
            // The page is fitted whole and centred.
            val scale = min(size.width / 612f, size.height / 792f)
            val left = (size.width - 612f * scale) / 2
            val top = (size.height - 792f * scale) / 2
            // Page y is flipped: y 700 lies (792 - 700) * scale below the page top. For 310 x 250
            // the scale is min(0.507, 0.316) = 0.316, giving a 193 x 250 page with left 58.4 and
            // top 0. For 290 x 330 the scale is 0.417, giving left 17.5 and top 0.
            longPress(Offset(left + 350f * scale, top + (792f - 700f) * scale))
            rule.waitForIdle()
            // pressedAt grows by one entry per press, so round index reads its own press.
            val pressed = state.pressedAt[index]
            assertEquals("$size", 350f, pressed.x, 2f)
            assertEquals("$size", 700f, pressed.y, 2f)
        }
    }

    @Test
    fun pdfToViewMatrixFlipsTheYAxis() {
        // At scale 1.5, x goes from 0..612 to 0..918 and y is flipped. Page bottom y 0 lands at
        // view y 792 * 1.5 = 1188, and page top y 792 lands at view y 0.
        val matrix = calculatePdfToViewMatrix(androidx.compose.ui.geometry.Size(612f, 792f), 1.5f)
        assertEquals(Offset(0f, 1188f), matrix.map(Offset(0f, 0f)))
        assertEquals(Offset(918f, 0f), matrix.map(Offset(612f, 792f)))
    }

    @Test
    fun indexViewSitsAtTheBottomCentreInsideItsPadding() {
        rule.setContent {
            Box(Modifier.size(200.dp).testTag("box")) { IndexView("3 / 12", PaddingValues(bottom = 16.dp)) }
        }
        val box = rule.onNodeWithTag("box").getBoundsInRoot()
        val index = rule.onNodeWithText("3 / 12").assertIsDisplayed().getBoundsInRoot()
        // 16 dp outside the background, 6 dp inside it.
        assertEquals(box.bottom - 22.dp, index.bottom)
        assertEquals((box.left + box.right) / 2, (index.left + index.right) / 2)
    }

    @Test
    fun documentPageShowsTheBitmapWithItsDescription() {
        // The description is exposed as the image's content description, which is how the node is
        // found.
        rule.setContent { DocumentPage(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), description = "Page 1") }
        rule.onNodeWithContentDescription("Page 1").assertIsDisplayed()
    }
}
