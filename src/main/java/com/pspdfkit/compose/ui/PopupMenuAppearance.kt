package com.pspdfkit.compose.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Customization settings for the appearance of a [PopupMenu].
 *
 * @property colors The colors to use for the menu.
 * @property elevation The elevation of the menu.
 * @property shape The shape of the menu.
 * @property containerHorizontalPadding The horizontal padding of the menu.
 * @property animationDuration The duration of the menu's animation.
 */
@Immutable
public data class PopupMenuAppearance(
    val colors: PopupMenuColors,
    val elevation: Dp = 3.dp,
    val shape: Shape = RoundedCornerShape(8.dp),
    val containerHorizontalPadding: Dp = 8.dp,
    val animationDuration: Int = 500,
) {

    public companion object {
        @Composable
        public fun default(): PopupMenuAppearance = PopupMenuAppearance(colors = PopupMenuColors.defaultFromSurface())
    }
}
