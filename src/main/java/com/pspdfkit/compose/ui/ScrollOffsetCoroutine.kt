package com.pspdfkit.compose.ui

import com.pspdfkit.internal.ui.composables.ZoomState

internal suspend fun scrollOffsetY(zoomState: ZoomState, newY: Float) {
    // The content moves opposite to the thumb: newY 30 becomes offset -30, the inverse of
    // calculateScrollbarPositionY.
    zoomState.changeOffsetY(-newY)
}
