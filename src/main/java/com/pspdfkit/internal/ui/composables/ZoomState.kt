package com.pspdfkit.internal.ui.composables

import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.toSize
import kotlin.math.min

private const val MAX_SCALE = 5f

/**
 * Zoom and pan of a content of [maxSize] fitted into the layout of [zoomable]: the content is
 * scaled by [scale] around the layout's centre and moved by [offsetX] and [offsetY] pixels.
 */
@Stable
internal class ZoomState(private val maxSize: Size) {
    var scale by mutableFloatStateOf(1f)
    var offsetX by mutableFloatStateOf(0f)
    var offsetY by mutableFloatStateOf(0f)
    var layoutSize by mutableStateOf(Size.Zero)

    /**
     * The offsets that keep the zoomed content over the layout at [scale]: as far as the content
     * reaches past the layout on each side, zero where it does not.
     */
    fun calculateNewBounds(scale: Float): Rect {
        val fit = if (maxSize.isSpecified && maxSize.width > 0f && maxSize.height > 0f) {
            min(layoutSize.width / maxSize.width, layoutSize.height / maxSize.height)
        } else {
            0f
        }
        val contentWidth = if (fit > 0f) maxSize.width * fit else layoutSize.width
        val contentHeight = if (fit > 0f) maxSize.height * fit else layoutSize.height
        val x = ((contentWidth * scale - layoutSize.width) / 2).coerceAtLeast(0f)
        val y = ((contentHeight * scale - layoutSize.height) / 2).coerceAtLeast(0f)
        return Rect(-x, -y, x, y)
    }

    suspend fun changeOffsetX(offsetX: Float) {
        val bounds = calculateNewBounds(scale)
        this.offsetX = offsetX.coerceIn(bounds.left, bounds.right)
    }

    suspend fun changeOffsetY(offsetY: Float) {
        val bounds = calculateNewBounds(scale)
        this.offsetY = offsetY.coerceIn(bounds.top, bounds.bottom)
    }

    /**
     * The offset at [newScale] that keeps [viewPoint] over the same content point, moved by [pan].
     */
    fun offsetFor(viewPoint: Offset, newScale: Float, pan: Offset = Offset.Zero): Offset {
        val fromCentre = viewPoint - layoutSize.center
        val contentPoint = (fromCentre - Offset(offsetX, offsetY)) / scale
        val offset = fromCentre - contentPoint * newScale + pan
        val bounds = calculateNewBounds(newScale)
        return Offset(offset.x.coerceIn(bounds.left, bounds.right), offset.y.coerceIn(bounds.top, bounds.bottom))
    }
}

@Composable
internal fun rememberZoomState(maxSize: Size): ZoomState = remember(maxSize) { ZoomState(maxSize) }

/**
 * Scales and moves the content by [zoomState]; pinching zooms around the fingers and dragging pans.
 * Tap gestures placed after this modifier still get their taps.
 */
internal fun Modifier.zoomable(zoomState: ZoomState): Modifier = this
    .onSizeChanged { zoomState.layoutSize = it.toSize() }
    .pointerInput(zoomState) {
        detectTransformGestures { centroid, pan, zoom, _ ->
            val newScale = (zoomState.scale * zoom).coerceIn(1f, MAX_SCALE)
            val offset = zoomState.offsetFor(centroid, newScale, pan)
            zoomState.scale = newScale
            zoomState.offsetX = offset.x
            zoomState.offsetY = offset.y
        }
    }
    .graphicsLayer {
        scaleX = zoomState.scale
        scaleY = zoomState.scale
        translationX = zoomState.offsetX
        translationY = zoomState.offsetY
    }

/**
 * Animates to [targetScale], keeping the content at [position] (in the zoomed content's own
 * coordinates) where it is on screen.
 */
internal suspend fun toggleScale(zoomState: ZoomState, targetScale: Float, position: Offset) {
    val startScale = zoomState.scale
    val start = Offset(zoomState.offsetX, zoomState.offsetY)
    val centre = zoomState.layoutSize.center
    val viewPoint = centre + (position - centre) * startScale + start
    val target = zoomState.offsetFor(viewPoint, targetScale)
    animate(0f, 1f) { fraction, _ ->
        zoomState.scale = startScale + (targetScale - startScale) * fraction
        zoomState.offsetX = start.x + (target.x - start.x) * fraction
        zoomState.offsetY = start.y + (target.y - start.y) * fraction
    }
}
