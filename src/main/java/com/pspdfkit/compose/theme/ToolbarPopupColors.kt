/*
 * Immutable value holding the single background Color for a toolbar popup.
 */
package com.pspdfkit.compose.theme

import androidx.compose.ui.graphics.Color

data class ToolbarPopupColors(
    val backgroundColor: Color,
)
