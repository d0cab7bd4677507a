/*
 * Seven-color value holder; as a data class it supports equality and copy().
 */
package com.pspdfkit.compose.theme

import androidx.compose.ui.graphics.Color

data class SettingsColorScheme(
    val selectedColor: Color,
    val unselectedColor: Color,
    val unselectedTextColor: Color,
    val background: Color,
    val dividerColor: Color,
    val titleTextColor: Color,
    val labelTextColor: Color
)
