/*
 * Scrollbar drag callback that moves the thumb offset within the track, maps it onto the zoom
 * bounds, and launches the content scroll.
 */
package com.pspdfkit.compose.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import com.pspdfkit.internal.ui.composables.ZoomState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue

internal class VerticalScrollDragHandler(private val scope: CoroutineScope, private val offsetY: MutableFloatState, private val trackSizeState: State<IntSize>, private val zoomBoundsState: State<Rect>, private val zoomState: ZoomState) : Function1<Float, Unit> {
    override fun invoke(dragAmount: Float) {
        // Clamped to the track: offset 390 plus drag 20 on a 400-high track stays at 400.
        offsetY.floatValue = (offsetY.floatValue + dragAmount).coerceIn(0f, trackSizeState.value.height.absoluteValue.toFloat())
        // With top -100, track 400 and offset 200, this gives -100 + 200 * 0.5 = 0.
        val newY = zoomBoundsState.value.top + (offsetY.floatValue * (zoomBoundsState.value.top.absoluteValue * 2 / trackSizeState.value.height))
        scope.launch { scrollOffsetY(zoomState, newY) }
    }
}
