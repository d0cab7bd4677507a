/*
 * Selects the word at a page point within the tolerance and logs the hit; the result is not
 * returned.
 */
package com.pspdfkit.compose.ui

import androidx.compose.ui.geometry.Offset
import com.pspdfkit.compose.state.TextSelectionState
import com.pspdfkit.utils.PdfLog

internal suspend fun textSelectionWordHit(textSelectionState: TextSelectionState, pageIndex: Int, pdfPoint: Offset, tolerance: Float) {
    val wordHit = textSelectionState.selectWordAtPoint(pageIndex, pdfPoint.x, pdfPoint.y, tolerance)
    PdfLog.d("TextSelection", "Word hit: $wordHit")
}
