/*
 * Maps the selection's text blocks into view space, fills them and draws a stem and round knob at
 * each end. A pointer handler started once claims touches near a knob. On each move it maps the
 * handle's point plus the finger's travel back to page space, finds the character there and
 * selects from it to the character held at the other end. onHandleDrag hears the dragged handle at
 * the start and at each swap, and NONE at the end.
 */
package com.pspdfkit.compose.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.pspdfkit.compose.provider.DocumentTextProvider
import com.pspdfkit.compose.state.TextSelectionDragChange
import com.pspdfkit.compose.state.TextSelectionState
import com.pspdfkit.internal.ui.composables.ZoomState
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

private val SelectionColor = Color(0x554636E3)
private val HandleColor = Color(0xFF4636E3)

/**
 * Draws the selected text's rects over the page and a handle at each end of the selection. Dragging
 * a handle moves that end to the character under it; when it passes the other end the two swap.
 * The handles keep their size on screen at any zoom.
 */
@Composable
internal fun TextSelectionOverlay(
    zoomState: ZoomState,
    textSelectionState: TextSelectionState,
    textProvider: DocumentTextProvider,
    onHandleDrag: TextSelectionDragChange,
    pageToViewMatrix: Matrix,
    viewToPageMatrix: Matrix,
) {
    val selection = textSelectionState.selection ?: return
    val rects = selection.textBlocks.map { pageToViewMatrix.map(it) }
    // With no blocks nothing is drawn, so first() and last() below always find one.
    if (rects.isEmpty()) return
    val scope = rememberCoroutineScope()
    // For example, 8dp at density 2 is 16px, and at zoom scale 2 the radius becomes 8.
    val radius = with(LocalDensity.current) { 8.dp.toPx() } / zoomState.scale
    // Each handle holds the text line at its end of the selection; its knob hangs below it.
    val leftHandle = Offset(rects.first().left, rects.first().center.y)
    val rightHandle = Offset(rects.last().right, rects.last().center.y)
    // The knob's centre sits one radius below the line's bottom, so the circle just touches it.
    val leftKnob = Offset(leftHandle.x, rects.first().bottom + radius)
    val rightKnob = Offset(rightHandle.x, rects.last().bottom + radius)

    // pointerInput(Unit) never restarts, so the gesture reads these holders to see the current
    // selection, matrix, callback and handle positions.
    val currentState by rememberUpdatedState(textSelectionState)
    val currentSelection by rememberUpdatedState(selection)
    val currentMatrix by rememberUpdatedState(viewToPageMatrix)
    val currentDrag by rememberUpdatedState(onHandleDrag)
    // The last entry carries the radius in x, destructured below as size.
    val handles by rememberUpdatedState(listOf(leftHandle, leftKnob, rightHandle, rightKnob, Offset(radius, radius)))

    Canvas(
        Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                awaitEachGesture {
                    val down = awaitFirstDown(requireUnconsumed = false)
                    val (left, leftKnobAt, right, rightKnobAt, size) = handles
                    // A touch within two knob radii of a knob takes that handle; any other touch is
                    // left to the page.
                    var handle = when {
                        (down.position - leftKnobAt).getDistance() <= size.x * 2 -> TextSelectionState.DragHandle.LEFT
                        (down.position - rightKnobAt).getDistance() <= size.x * 2 -> TextSelectionState.DragHandle.RIGHT
                        else -> return@awaitEachGesture
                    }
                    down.consume()
                    // range is the selection as the drag began; pageIndex and fixed come from it
                    // for the whole drag.
                    val range = currentSelection
                    val start = if (handle == TextSelectionState.DragHandle.LEFT) left else right
                    // The character at the other end stays selected throughout the drag.
                    val fixed = if (handle == TextSelectionState.DragHandle.LEFT) range.end - 1 else range.start
                    scope.launch { currentDrag.onDragChanged(handle) }
                    drag(down.id) { change ->
                        change.consume()
                        // Adding the travel to the handle's point rather than to the touch means
                        // the line is looked up, not the knob below it.
                        val point = currentMatrix.map(start + (change.position - down.position))
                        val index = textProvider.getCharIndexAt(range.pageIndex, point.x, point.y)
                        // A negative index leaves the selection as it was.
                        if (index >= 0) {
                            // With fixed 10, dragging RIGHT to index 7 swaps to LEFT, so 10 stays
                            // the right end.
                            if ((index < fixed && handle == TextSelectionState.DragHandle.RIGHT) ||
                                (index > fixed && handle == TextSelectionState.DragHandle.LEFT)
                            ) {
                                handle = handle.flip()
                                // A copy, because the launched coroutine may run after handle
                                // changes again.
                                val flipped = handle
                                scope.launch { currentDrag.onDragChanged(flipped) }
                            }
                            // Both ends are inclusive: index 7 and fixed 10 give from 7, length 4.
                            val from = min(index, fixed)
                            val length = max(index, fixed) + 1 - from
                            scope.launch { currentState.setSelection(range.pageIndex, from, length) }
                        }
                    }
                    // Runs once drag returns, whether the drag ended or was cancelled.
                    scope.launch { currentDrag.onDragChanged(TextSelectionState.DragHandle.NONE) }
                }
            }
    ) {
        rects.forEach { drawRect(SelectionColor, it.topLeft, it.size) }
        drawLine(HandleColor, leftHandle, leftKnob, strokeWidth = radius / 2)
        drawLine(HandleColor, rightHandle, rightKnob, strokeWidth = radius / 2)
        drawCircle(HandleColor, radius, leftKnob)
        drawCircle(HandleColor, radius, rightKnob)
    }
}
