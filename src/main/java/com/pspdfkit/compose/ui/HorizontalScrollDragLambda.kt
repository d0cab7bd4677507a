package com.pspdfkit.compose.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize

import com.pspdfkit.internal.ui.composables.ZoomState

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Function that updates horizontal offset of the horizontal scroll head and changes the horizontal offset of the
 * [zoomState] of the [SingleDocument] Composable accordingly.
 *
 * @param offsetXDelegate The offset value of the scroll head along the X-axis, expressed in pixels.
 * @param value The value of the drag, expressed in pixels of the screen.
 */
internal fun HorizontalScrollDragLambda(
    scope: CoroutineScope,
    offsetXDelegate: MutableFloatState,
    trackSizeDelegate: State<IntSize>,
    zoomBoundsDelegate: State<Rect>,
    zoomState: ZoomState,
): (Float) -> Unit = { value ->
    offsetXDelegate.floatValue = (offsetXDelegate.floatValue + value).coerceIn(0f, abs(trackSizeDelegate.value.width).toFloat())
    val startBound = zoomBoundsDelegate.value.left + offsetXDelegate.floatValue * (2 * abs(zoomBoundsDelegate.value.left) / trackSizeDelegate.value.width)
    scope.launch {
        // The head offset, clamped to 0..width, maps linearly onto left..left+2*|left|. With left
        // -200 and width 400, offset 100 gives startBound -100, so changeOffsetX receives 100, the
        // inverse of calculateScrollbarPositionX.
        zoomState.changeOffsetX(-startBound)
    }
}
