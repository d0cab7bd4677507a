package com.pspdfkit.compose.state

/**
 * All operations suspend. Word selection takes its coordinates and tolerance in PDF points, not
 * screen pixels.
 */
interface TextSelector {

    /**
     * Clears the current text selection.
     */
    suspend fun clearTextSelection()

    /**
     * Set/change the text selection range on a page.
     */
    suspend fun setSelection(pageIndex: Int, startIndex: Int, length: Int)

    /**
     * Selects the word at the given point and returns whether a word was found.
     *
     * @param pageIndex The index of the page to select the word on.
     * @param x The x coordinate of the point to select the word at, in PDF points.
     * @param y The y coordinate of the point to select the word at, in PDF points.
     * @param tolerance The tolerance in PDF points around the given point to include in the selection.
     */
    suspend fun selectWordAtPoint(
        pageIndex: Int,
        x: Float,
        y: Float,
        tolerance: Float
    ): Boolean

}
