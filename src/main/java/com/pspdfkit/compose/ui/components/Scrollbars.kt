package com.pspdfkit.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

/**
 * Default scrollbar head: a rounded, semi-transparent dark gray bar.
 *
 * @param isVertical when true the bar is 100dp high and 12dp wide,
 * otherwise it is 12dp high and 100dp wide.
 */
@Composable
fun DefaultScrollbarHead(
    isVertical: Boolean = true,
) {
    // Padding comes before background, so the drawn bar is inset by 4dp; a vertical head takes
    // 20dp by 108dp of layout space while the visible bar stays 12dp by 100dp.
    Box(
        modifier = Modifier
            .padding(4.dp)
            .background(Color.DarkGray.copy(alpha = 0.3f), shape = RoundedCornerShape(12.dp))
            .then(
                if (isVertical) Modifier
                    .height(100.dp)
                    .width(12.dp) else Modifier
                    .height(12.dp)
                    .width(100.dp)
            )
    )
}

/**
 * Vertical scrollbar filling the height of the enclosing box. Vertical drags on the
 * [scrollBarHead] are reported through [isDragging] and [onDrag].
 */
@Composable
internal fun BoxScope.VerticalScrollbar(
    modifier: Modifier,
    alignment: Alignment = Alignment.CenterEnd,
    isDragging: (Boolean) -> Unit,
    onDrag: (offset: Float) -> Unit,
    scrollBarHead: @Composable () -> Unit,
) {
    // This full-height track is placed by alignment inside the caller's box; the caller's modifier
    // goes on the inner box, so an offset there moves the head along the track.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .align(alignment)
    ) {
        // pointerInput is keyed on Unit, so the detector is not restarted on recomposition and
        // keeps calling the isDragging and onDrag it first captured.
        Box(
            modifier = modifier
                .zIndex(100f)
                .pointerInput(Unit) {
                    // Cancel also reports false, so isDragging does not stay true after an
                    // interrupted gesture. dragAmount is the pixel change since the previous
                    // event, positive downward.
                    detectVerticalDragGestures(
                        onDragStart = { isDragging(true) },
                        onDragEnd = { isDragging(false) },
                        onDragCancel = { isDragging(false) },
                        onVerticalDrag = { _, dragAmount -> onDrag(dragAmount) }
                    )
                }
        ) {
            scrollBarHead()
        }
    }
}

/**
 * Horizontal scrollbar filling the width of the enclosing box. Horizontal drags on the
 * [scrollBarHead] are reported through [isDragging] and [onDrag].
 */
@Composable
internal fun BoxScope.HorizontalScrollbar(
    modifier: Modifier,
    alignment: Alignment = Alignment.BottomCenter,
    isDragging: (Boolean) -> Unit,
    onDrag: (offset: Float) -> Unit,
    scrollBarHead: @Composable () -> Unit,
) {
    // This track spans the full width; the head's position comes from the caller's modifier, as in
    // the vertical case.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .align(alignment)
    ) {
        Box(
            modifier = modifier
                .zIndex(100f)
                .pointerInput(Unit) {
                    // dragAmount here is positive to the right.
                    detectHorizontalDragGestures(
                        onDragStart = { isDragging(true) },
                        onDragEnd = { isDragging(false) },
                        onDragCancel = { isDragging(false) },
                        onHorizontalDrag = { _, dragAmount -> onDrag(dragAmount) }
                    )
                }
        ) {
            scrollBarHead()
        }
    }
}
