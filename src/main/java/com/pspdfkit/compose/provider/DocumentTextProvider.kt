package com.pspdfkit.compose.provider

import android.graphics.RectF
import androidx.compose.ui.geometry.Rect

interface DocumentTextProvider {

    /**
     * Get the text for a page
     * @param pageIndex The index of the page
     * @return The text for the page or null if the page index is invalid or no text is available for the page.
     */
    fun getPageText(pageIndex: Int): String?

    /**
     * Get the text for a page
     * @param pageIndex The index of the page
     * @param startIndex The index of the first character to include
     * @param length The number of characters to include
     * @return The text for the page or null if the page index or range is invalid or no text is available for the page.
     */
    fun getPageText(pageIndex: Int, startIndex: Int, length: Int): String?

    /**
     * Get the text for a page
     * @param pageIndex The index of the page
     * @param rect The rectangle (in PDF coordinates) to get the text from
     * @return The text for the page or null if the page index or rect is invalid or no text is available for the page.
     */
    fun getPageText(pageIndex: Int, rect: RectF): String?

    /**
     * Get the text for a page
     * @param range The text range to get the text from
     * @return The text for the range or an empty string if the range is null or no text is available for it.
     */
    fun getPageText(range: TextRange?): String {
        // A null range returns an empty string without querying the provider, and a null result
        // from the indexed overload also becomes empty.
        return range?.let {
            // Only the page index, start and length are used here; textBlocks has no effect on the
            // returned text.
            getPageText(it.pageIndex, it.start, it.length)
        }
            .orEmpty()
    }

    /**
     * Get the length of the text for a page
     * @param pageIndex The index of the page
     * @return The length of the text for the page or 0 if the page index is invalid or no text is available for the page.
     */
    fun getPageTextLength(pageIndex: Int): Int

    /**
     * Get the text rects for a range of text
     * @param pageIndex The index of the page
     * @param startIndex The index of the first character to include
     * @param length The number of characters to include
     * @param mergeWords If true, the rects will be merged into words
     * @return The list of rects for the text range or an empty list if the page index or range is invalid or no text is available for the page.
     */
    fun getPageTextRects(
        pageIndex: Int,
        startIndex: Int,
        length: Int,
        mergeWords: Boolean = true
    ): List<Rect>

    /**
     * Get the word range at a point
     * @param pageIndex The index of the page
     * @param x The x coordinate of the point
     * @param y The y coordinate of the point
     * @param tolerance The tolerance in PDF units
     * @param checkWhitespace If true, the range will be adjusted to not include leading or trailing whitespace
     * @return The word range at the point or null if the page index or point is invalid or no text is available for the page.
     */
    fun getWordAtPoint(
        pageIndex: Int,
        x: Float,
        y: Float,
        tolerance: Float,
        checkWhitespace: Boolean = true
    ): TextRange?

    /**
     * Get the index of the character at a point
     * @param pageIndex The index of the page
     * @param x The x coordinate of the point
     * @param y The y coordinate of the point
     * @return The index of the character at the point or -1 if the index can't be found.
     */
    fun getCharIndexAt(
        pageIndex: Int,
        x: Float,
        y: Float
    ): Int

    /**
     * A run of characters on one page, together with the rects that cover it on the page.
     */
    data class TextRange(
        val pageIndex: Int,
        val start: Int,
        val length: Int,
        val textBlocks: List<Rect>,
    ) {
        /**
         * The end is exclusive: start 4 with length 3 gives 7, one past the last included
         * character.
         */
        val end get() = start + length
        /**
         * A range is empty with zero length or with no rects, so a nonzero length without any
         * rects still counts as empty.
         */
        val isEmpty get() = length == 0 || textBlocks.isEmpty()
    }

}
