/*
 * The SDK's default colour scheme and a composition local that carries it to composables. Code
 * outside any UiTheme call reads uiColors, and UiTheme swaps in another scheme for its content.
 */
package com.pspdfkit.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The default colours of the SDK's composables.
 */
val uiColors = UiColorScheme(
    mainToolbar = MainToolbarColors(
        backgroundColor = Color(0xFF2B1D6E),
        textColor = Color.White,
        popup = ToolbarPopupColors(backgroundColor = Color.White),
    ),
    settingsColorScheme = SettingsColorScheme(
        selectedColor = Color(0xFF4636E3),
        unselectedColor = Color(0xFFE5E5EA),
        unselectedTextColor = Color(0xFF3C3C43),
        background = Color.White,
        dividerColor = Color(0xFFD1D1D6),
        titleTextColor = Color.Black,
        labelTextColor = Color(0xFF3C3C43),
    ),
    documentInfoColorScheme = DocumentInfoColorScheme(
        background = Color.White,
        textColor = Color.Black,
    ),
)

/**
 * A static local is not tracked per reader: providing a different scheme recomposes the whole
 * content under the provider. That suits a scheme that seldom changes.
 */
internal val LocalUiColors = staticCompositionLocalOf { uiColors }

/**
 * Gives [content] the colour scheme [colors], read back through `UiTheme.colors`.
 */
@Composable
fun UiTheme(colors: UiColorScheme = uiColors, content: @Composable () -> Unit) {
    // With nested UiTheme calls, the innermost provider's scheme wins for its own content.
    CompositionLocalProvider(LocalUiColors provides colors, content = content)
}
