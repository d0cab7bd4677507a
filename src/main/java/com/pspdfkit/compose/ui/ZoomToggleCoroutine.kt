/*
 * Toggles zoom around the position: exactly 1 goes to 2.5, any other scale returns to 1.
 */
package com.pspdfkit.compose.ui

import androidx.compose.ui.geometry.Offset
import com.pspdfkit.internal.ui.composables.ZoomState
import com.pspdfkit.internal.ui.composables.toggleScale

internal suspend fun zoomToggle(zoomState: ZoomState, position: Offset) {
    toggleScale(zoomState, if (zoomState.scale == 1f) 2.5f else 1.0f, position)
}
