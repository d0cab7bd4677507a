/*
 * Groups toolbar background, text color and nested popup colors.
 */
package com.pspdfkit.compose.theme

import androidx.compose.ui.graphics.Color

data class MainToolbarColors(
    val backgroundColor: Color,
    val textColor: Color,
    val popup: ToolbarPopupColors
)
