package com.pspdfkit.compose.ui

import com.pspdfkit.internal.ui.composables.ZoomState

internal suspend fun scrollOffsetY(zoomState: ZoomState, newY: Float) {
    // The value is inverted before passing on: newY 0.3 becomes 0.7.
    zoomState.changeOffsetY(1 - newY)
}
