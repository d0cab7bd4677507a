/*
 * Draws one rendered page bitmap fitted and letterboxed into its container, with optional pinch
 * zoom, tap gestures, a text-selection overlay and fading scrollbars that follow the zoom offset.
 * SingleDocument first measures the container. From that size it derives a fit scale, the
 * letterbox gaps, and a page-to-view matrix with its inverse. The long-press handler and the
 * overlay share these matrices to move between page and view coordinates. One ZoomState feeds the
 * zoomable modifier, the double-tap handler, the scrollbar positions and the scrollbar drag
 * handlers. DocumentPage is a bare fit-scaled image with none of this.
 */
package com.pspdfkit.compose.ui

import android.graphics.Bitmap
import android.os.CountDownTimer
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.detectTapGestures
import com.pspdfkit.compose.provider.DocumentTextProvider
import com.pspdfkit.compose.state.TextSelectionDragChange
import com.pspdfkit.compose.state.TextSelectionState
import com.pspdfkit.compose.ui.components.VerticalScrollbar
import com.pspdfkit.compose.ui.components.HorizontalScrollbar
import com.pspdfkit.configuration.compose.ScrollbarConfiguration
import com.pspdfkit.internal.ui.composables.ZoomState
import com.pspdfkit.internal.ui.composables.rememberZoomState
import com.pspdfkit.internal.ui.composables.zoomable
import com.pspdfkit.internal.utilities.pxToDp
import com.pspdfkit.utils.Size
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.ranges.coerceAtLeast

/**
 * When localZoomState is given, the caller owns the zoom gestures. Otherwise a ZoomState is
 * created here and capped at the bitmap's pixel size. Scrollbars exist only when
 * scrollbarConfiguration is non-null.
 */
@Composable internal fun SingleDocument(
    bitmap: Bitmap,
    pageIndex: Int,
    localZoomState: ZoomState? = null,
    pageSize: Size,
    textSelectionState: TextSelectionState,
    textProvider: DocumentTextProvider,
    textSelectionDragChange: TextSelectionDragChange,
    scrollbarConfiguration: ScrollbarConfiguration? = null
) {
    val localDensity = LocalDensity.current
    // A new painter is built on each recomposition. Its intrinsic size is the bitmap's pixel size,
    // which rememberZoomState receives as maxSize.
    val painter = BitmapPainter(bitmap.asImageBitmap())
    val coroutineScope = rememberCoroutineScope()
    val zoomState = localZoomState ?: rememberZoomState(maxSize = painter.intrinsicSize)
    // Set by onSizeChanged on the unpadded box, so it covers the whole area the page is fitted
    // into. It stays zero until the first layout, and each derived value below reads it and
    // recomputes when it changes.
    var containerSize by remember { mutableStateOf(IntSize.Zero) }

    // Fits the whole page, like ContentScale.Fit and the letterbox padding: the smaller of the two
    // factors. In a 1080x1920 container with a 612x792 page, the factor is 1080 / 612 ≈ 1.765.
    val scalingFactor by remember(containerSize.width) {
        derivedStateOf {
            if (containerSize.width / pageSize.width < containerSize.height / pageSize.height) {
                containerSize.width / pageSize.width
            } else {
                containerSize.height / pageSize.height
            }
        }
    }

    // Calculate correct transformation matrices
    val pageToViewMatrix by remember {
        // The mapping is view y = scale × (height − page y). With height 792 and factor 1.765,
        // page y 0 lands at view y ≈1398 and page y 792 at 0, so the vertical axis is reversed.
        derivedStateOf {
            calculatePdfToViewMatrix(
                pageSize = androidx.compose.ui.geometry.Size(pageSize.width, pageSize.height),
                scale = scalingFactor,
            )
        }
    }

    val viewToPageMatrix by remember {
        // The matrix is copied before inverting because invert() changes the matrix in place. It
        // maps view pixels back to page points, e.g. view y ≈1398 back to page y 0 in the example
        // above.
        derivedStateOf {
            Matrix().apply {
                setFrom(pageToViewMatrix)
                invert()
            }
        }
    }

    // This is half the height left over once the page is fitted to the width. For example, 1920 −
    // 792 × 1080 / 612 ≈ 522 gives about 261 px above and below. For a height-bound page it turns
    // negative, and the padding and tap offset clamp it to zero.
    val vSpace by remember {
        derivedStateOf {
            (containerSize.height - (pageSize.height * containerSize.width / pageSize.width)) * 0.5f
        }
    }
    // The same calculation for the width with the page fitted to the height. For example, 1080 −
    // 612 × 1920 / 792 ≈ −404 gives −202, which is clamped to no side padding.
    val hSpace by remember {
        derivedStateOf {
            (containerSize.width - (pageSize.width * containerSize.height / pageSize.height)) * 0.5f
        }
    }
    // Modifier for zoomable behavior (only apply when localZoomState is null)
    val modifier = if (localZoomState == null) Modifier.fillMaxSize().zoomable(zoomState) else Modifier.fillMaxSize()

    // 24 dp converted to pixels, e.g. 66 px at a density of 2.75. It is handed to the long-press
    // handler.
    val textSelectionTolerance = with(localDensity) { 24.dp.toPx() }

    // The page image and the selection overlay share one box; scrollbars are drawn above it.
    Box {
        // onSizeChanged comes before padding, so it reports the full box. The image and the
        // pointer input lie inside the gaps, so tap positions are relative to the padded area. The
        // double-tap handler gets the clamped gaps separately.
        Box(
            modifier
                .onSizeChanged { containerSize = it }
                .padding(
                    horizontal = hSpace.coerceAtLeast(0f).pxToDp(localDensity),
                    vertical = vSpace.coerceAtLeast(0f).pxToDp(localDensity),
                )
                .pointerInput(Unit) {
                    // pointerInput(Unit) never restarts its block. Values that change, namely the
                    // gaps and the inverse matrix, are therefore passed as lambdas that are read
                    // at gesture time rather than captured once.
                    detectTapGestures(
                        onDoubleTap = ZoomToggleTapHandler(coroutineScope, zoomState) { Offset(hSpace.coerceAtLeast(0f), vSpace.coerceAtLeast(0f)) },
                        onLongPress = TextSelectionLongPressHandler(
                            textSelectionTolerance = textSelectionTolerance,
                            zoomState = zoomState,
                            scope = coroutineScope,
                            viewToPageMatrix = { viewToPageMatrix },
                            textSelectionState = textSelectionState,
                            pageIndex = pageIndex
                        ),
                        onTap = ClearTextSelectionTapHandler(coroutineScope, textSelectionState),
                    )
                }
        ) {
            // The padded box has the page's aspect ratio, and Fit scales the bitmap inside it.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
            // The overlay is composed only for a non-empty selection whose page index matches this
            // page. A selection on another page draws nothing here.
            val selection = textSelectionState.selection
                ?.takeIf { it.pageIndex == pageIndex && !it.isEmpty }

            if (selection != null) {
                TextSelectionOverlay(
                    zoomState = zoomState,
                    textSelectionState = textSelectionState,
                    textProvider = textProvider,
                    onHandleDrag = textSelectionDragChange,
                    pageToViewMatrix = pageToViewMatrix,
                    viewToPageMatrix = viewToPageMatrix
                )
            }
        }
        scrollbarConfiguration?.let { scrollBarConfig ->
            val zoomScale = zoomState.scale
            // Recreated whenever the zoom scale changes, so the bounds follow the current scale.
            // Their left and top magnitudes set the span that the position functions divide by.
            val zoomBounds = remember(zoomScale) {
                derivedStateOf { zoomState.calculateNewBounds(zoomState.scale) }
            }
            val visible = remember { mutableStateOf(false) } // Start hidden
            val verticalScrollBarOffset = remember { mutableFloatStateOf(0f) }
            val horizontalScrollBarOffset = remember { mutableFloatStateOf(0f) }
            val verticalScrollBarHeight = remember { mutableIntStateOf(0) }
            val horizontalScrollBarWidth = remember { mutableIntStateOf(0) }
            // A single AtomicBoolean is shared with both scrollbars. While it is true, the two
            // effects below skip their update, so an offset change during a drag does not
            // overwrite the position the drag set.
            val isDragging = remember { mutableStateOf(AtomicBoolean()) }
            // This is the container minus the head size on each axis, taken from the int states
            // handed to the head lambdas. For example, 1920 px tall with a 120 px head leaves an
            // 1800 px track.
            val trackSize by remember(containerSize) {
                derivedStateOf {
                    IntSize(
                        containerSize.width - horizontalScrollBarWidth.intValue,
                        containerSize.height - verticalScrollBarHeight.intValue
                    )
                }
            }
            // Runs at first composition and again whenever the vertical offset or the scale
            // changes. It converts the offset into a thumb position unless a drag is in progress.
            LaunchedEffect(zoomState.offsetY, zoomScale) {
                if (!isDragging.value.get()) {
                    verticalScrollBarOffset.floatValue = calculateScrollbarPositionY(
                        zoomState = zoomState,
                        trackSize = trackSize,
                        zoomBounds = zoomBounds.value
                    )
                }
            }
            LaunchedEffect(zoomState.offsetX, zoomScale) {
                if (!isDragging.value.get()) {
                    horizontalScrollBarOffset.floatValue = calculateScrollbarPositionX(
                        zoomState = zoomState,
                        trackSize = trackSize,
                        zoomBounds = zoomBounds.value
                    )
                }
            }
            // Each position change shows the bars, cancels any pending timer and starts a fresh
            // ScrollbarHideTimer that holds visible. The countdown therefore restarts with every
            // scroll.
            if (scrollBarConfig.autoHide) {
                val hideScrollbarTimer = remember { mutableStateOf<CountDownTimer?>(null) }
                LaunchedEffect(horizontalScrollBarOffset.floatValue, verticalScrollBarOffset.floatValue) {
                    visible.value = true
                    hideScrollbarTimer.value?.cancel()
                    hideScrollbarTimer.value = ScrollbarHideTimer(visible).start()
                }
            } else {
                // Without auto-hide, the bars are made visible during composition and are not
                // hidden here.
                visible.value = true
            }
            // Fades the bars in or out over 500 ms whenever visible flips.
            AnimatedVisibility(
                visible = visible.value,
                enter = fadeIn(animationSpec = tween(500)),
                exit = fadeOut(animationSpec = tween(500))
            ) {
                Box(modifier = Modifier.fillMaxSize()) {
                    // A bar is composed only when the zoom bounds have a non-zero extent on its
                    // axis.
                    if (abs(zoomBounds.value.height) > 0f) {
                        // The offset is read from the float state through a remembered lambda. The
                        // drag handler receives the offset, track size and bounds as states rather
                        // than as values.
                        VerticalScrollbar(
                            modifier = Modifier.offset(remember { ScrollOffsetYLambda(verticalScrollBarOffset) }),
                            alignment = scrollBarConfig.verticalAlignment,
                            isDragging = remember { DraggingStateSetter(isDragging) },
                            onDrag = VerticalScrollDragHandler(
                                scope = coroutineScope,
                                offsetY = verticalScrollBarOffset,
                                trackSizeState = rememberUpdatedState(trackSize),
                                zoomBoundsState = zoomBounds,
                                zoomState = zoomState
                            )
                        ) {
                            // The head lambda receives the int state that trackSize subtracts, and
                            // is invoked at once as the bar's content.
                            VerticalScrollHeadLambda(
                                headYDelegate = verticalScrollBarHeight,
                                scrollbarConfiguration = scrollBarConfig
                            )()
                        }
                    }

                    if (abs(zoomBounds.value.width) > 0f) {
                        HorizontalScrollbar(
                            modifier = Modifier.offset(remember { ScrollOffsetXLambda(horizontalScrollBarOffset) }),
                            alignment = scrollBarConfig.horizontalAlignment,
                            isDragging = remember { DraggingChangedLambda(isDragging) },
                            onDrag = HorizontalScrollDragLambda(
                                scope = coroutineScope,
                                offsetXDelegate = horizontalScrollBarOffset,
                                trackSizeDelegate = rememberUpdatedState(trackSize),
                                zoomBoundsDelegate = zoomBounds,
                                zoomState = zoomState
                            )
                        ) {
                            HorizontalScrollHeadLambda(
                                headXDelegate = horizontalScrollBarWidth,
                                scrollbarConfiguration = scrollBarConfig
                            )()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Maps the offset range −|left| to |left| onto the track in reverse. With a 1000 px track and left
 * −250, scale is 2, so offset 250 gives 0, offset 0 gives 500 and offset −250 gives 1000. Halving
 * the width is integer division, so a 1001 px track also centres at 500.
 */
private fun calculateScrollbarPositionX(
    zoomState: ZoomState,
    trackSize: IntSize,
    zoomBounds: Rect
): Float {
    val scale = trackSize.width / (abs(zoomBounds.left) * 2)
    return (trackSize.width / 2) - (zoomState.offsetX * scale)
}

/**
 * The same mapping vertically, using the bounds' top. With an 1800 px track and top −500, scale is
 * 1.8, so offset 500 puts the thumb at 0, offset 0 at 900 and offset −500 at 1800.
 */
private fun calculateScrollbarPositionY(
    zoomState: ZoomState,
    trackSize: IntSize,
    zoomBounds: Rect
): Float {
    val scale = trackSize.height / (abs(zoomBounds.top) * 2)
    return (trackSize.height / 2) - (zoomState.offsetY * scale)
}

/**
 * The scale is the fit factor from SingleDocument. No x shift is needed because the overlay's
 * origin is the padded box's corner, where page x 0 already lands.
 */
internal fun calculatePdfToViewMatrix(
    pageSize: androidx.compose.ui.geometry.Size,
    scale: Float
) = Matrix().apply {
    // Scale the PDF content and flip it vertically.
    this.scale(x = scale, y = -scale)
    // Translate Pdf content to show in the viewport.
    val translateY = -pageSize.height
    // Only the vertical axis is translated.
    translate(0f, translateY)
}

/**
 * Shows the bitmap fit-scaled within the given modifier, with no zoom, gestures, selection or
 * scrollbars. The description is passed as its content description.
 */
@Composable
fun DocumentPage(
    bitmap: Bitmap,
    modifier: Modifier = Modifier,
    description: String = "",
) {
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = description,
        modifier = modifier,
        contentScale = ContentScale.Fit
    )
}
