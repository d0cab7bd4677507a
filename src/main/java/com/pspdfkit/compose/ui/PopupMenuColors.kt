package com.pspdfkit.compose.ui

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Colors for a [PopupMenu].
 *
 * @property backgroundColor The background color of the menu.
 * @property foregroundColor The color of the menu items.
 */
@Immutable
public data class PopupMenuColors(
    val backgroundColor: Color,
    val foregroundColor: Color,
) {
    public companion object {
        @Composable
        public fun defaultFromSurface(colors: Colors = MaterialTheme.colors): PopupMenuColors = PopupMenuColors(
            backgroundColor = colors.surface,
            foregroundColor = colors.onSurface,
        )
    }
}
