/*
 * Robolectric unit tests for the text selection state and for looking up page text by a text
 * range. The first test records each call a selector receives. It shows that the state passes
 * changes on in order without altering its own selection, then checks the derived flags and handle
 * flipping. The second test gives a provider with text only on page 0 and checks the range lookup,
 * including a null range and a page without text.
 */
package com.pspdfkit.compose.state

import android.graphics.RectF
import androidx.compose.ui.geometry.Rect
import com.pspdfkit.compose.provider.DocumentTextProvider
import com.pspdfkit.compose.state.TextSelectionState.DragHandle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextSelectionStateImplTest {

    /**
     * Each selector call appends one line naming its arguments, so one assertion checks the order
     * and values of all calls.
     */
    private val calls = mutableListOf<String>()
    private val selector = object : TextSelector {
        override suspend fun clearTextSelection() { calls += "clear" }
        override suspend fun setSelection(pageIndex: Int, startIndex: Int, length: Int) { calls += "set $pageIndex $startIndex $length" }
        override suspend fun selectWordAtPoint(pageIndex: Int, x: Float, y: Float, tolerance: Float): Boolean {
            calls += "word $pageIndex $x $y $tolerance"
            // Returns true so the test can see that the state passes the selector's answer
            // through.
            return true
        }
    }

    @Test
    fun holdsItsSelectionAndHandsChangesToTheSelector() = runBlocking {
        // Page 2, start 4, length 3, one rect; so the range ends at 4 + 3 = 7, as checked below.
        val range = DocumentTextProvider.TextRange(2, 4, 3, listOf(Rect(0f, 0f, 10f, 10f)))
        val state: TextSelectionState = TextSelectionStateImpl(range, DragHandle.RIGHT, selector)

        state.setSelection(2, 1, 5)
        assertTrue(state.selectWordAtPoint(2, 30f, 40f, 5f))
        state.clearTextSelection()

        // Kotlin templates print floats with a decimal point, so 30f is recorded as 30.0.
        assertEquals(listOf("set 2 1 5", "word 2 30.0 40.0 5.0", "clear"), calls)
        // The state does not change itself: a new state carries the new selection.
        assertEquals(range, state.selection)
        assertEquals(7, range.end)
        // The state was built with the RIGHT handle, so it counts as dragging and dragging right,
        // but not dragging left.
        assertTrue(state.isDraggingRight && state.isDragging && !state.isDraggingLeft)
        assertFalse(state.isEmpty)
        assertEquals(DragHandle.LEFT, state.draggedHandle.flip())
        assertEquals(DragHandle.NONE, DragHandle.NONE.flip())

        // Built with only a selector, the state has no selection and no dragged handle.
        val none = TextSelectionStateImpl(selector = selector)
        assertTrue(none.isEmpty && !none.isDragging)
        // A length without rects is empty too.
        assertTrue(DocumentTextProvider.TextRange(0, 0, 3, listOf()).isEmpty)
    }

    @Test
    fun pageTextOfARangeReadsItsPageStartAndLength() {
        val provider = object : DocumentTextProvider {
            val text = "Hello world"
            // Text exists only on page 0; every other page gives null.
            override fun getPageText(pageIndex: Int): String? = text.takeIf { pageIndex == 0 }
            override fun getPageText(pageIndex: Int, startIndex: Int, length: Int): String? =
                getPageText(pageIndex)?.substring(startIndex, startIndex + length)
            override fun getPageText(pageIndex: Int, rect: RectF): String? = null
            override fun getPageTextLength(pageIndex: Int): Int = getPageText(pageIndex)?.length ?: 0
            override fun getPageTextRects(pageIndex: Int, startIndex: Int, length: Int, mergeWords: Boolean): List<Rect> = listOf()
            override fun getWordAtPoint(pageIndex: Int, x: Float, y: Float, tolerance: Float, checkWhitespace: Boolean) = null
            override fun getCharIndexAt(pageIndex: Int, x: Float, y: Float): Int = -1
        }

        // Start 6, length 5 of "Hello world" is "world".
        assertEquals("world", provider.getPageText(DocumentTextProvider.TextRange(0, 6, 5, listOf())))
        // A null range and a page without text both give an empty string, not null.
        assertEquals("", provider.getPageText(null))
        assertEquals("", provider.getPageText(DocumentTextProvider.TextRange(1, 0, 2, listOf())))
    }
}
