/*
 * Long-press callback that maps the view point into page coordinates and scales the selection
 * tolerance with the same matrix. It logs the press, then launches a word selection at that page
 * point.
 */
package com.pspdfkit.compose.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Matrix
import com.pspdfkit.compose.state.TextSelectionState
import com.pspdfkit.internal.ui.composables.ZoomState
import com.pspdfkit.utils.PdfLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TextSelectionLongPressHandler(private val textSelectionTolerance: Float, private val zoomState: ZoomState, private val scope: CoroutineScope, private val viewToPageMatrix: () -> Matrix, private val textSelectionState: TextSelectionState, private val pageIndex: Int) : Function1<Offset, Unit> {
    override fun invoke(position: Offset) {
        // Convert long-press point to PDF coordinates
        val pdfPoint = viewToPageMatrix().map(position)

        // Rough tolerance in PDF units at current scale
        val scaleFactor = viewToPageMatrix().values[0]
        // The first matrix entry is the x scale when no rotation or skew applies, so tolerance 10
        // at scale 0.5 gives 5 page units.
        val tolerance = textSelectionTolerance * scaleFactor

        PdfLog.d("TextSelection", "Long press at view: $position, pdf: $pdfPoint, zoomState: $zoomState")
        scope.launch { textSelectionWordHit(textSelectionState, pageIndex, pdfPoint, tolerance) }
    }
}
