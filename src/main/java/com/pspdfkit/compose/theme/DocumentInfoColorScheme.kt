package com.pspdfkit.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * Document info colours.
 */
data class DocumentInfoColorScheme(
    val background: Color,
    val textColor: Color,
)
