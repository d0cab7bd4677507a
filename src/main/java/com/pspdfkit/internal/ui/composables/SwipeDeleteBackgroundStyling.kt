package com.pspdfkit.internal.ui.composables

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Paddings of the swipe-to-delete background; they match the list row it sits behind. */
internal data class SwipeDeleteBackgroundStyling(
    val itemHorizontalPadding: Dp = 16.dp,
    val itemVerticalPadding: Dp = 8.dp,
)
