/*
 * Groups scrollbar settings: where horizontal and vertical bars align, whether they auto-hide, and
 * optional composable content for each scroll head.
 */
package com.pspdfkit.configuration.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

data class ScrollbarConfiguration(
    val horizontalAlignment: Alignment = Alignment.BottomCenter,
    val verticalAlignment: Alignment = Alignment.CenterEnd,
    val autoHide: Boolean = true,
    val horizontalScrollHead: (@Composable () -> Unit)? = null,
    val verticalScrollHead: (@Composable () -> Unit)? = null,
)
