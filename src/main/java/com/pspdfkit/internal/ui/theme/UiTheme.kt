/*
 * Short access to the colour scheme provided through LocalUiColors at the call site.
 */
package com.pspdfkit.internal.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.pspdfkit.compose.theme.LocalUiColors
import com.pspdfkit.compose.theme.UiColorScheme

/**
 * The colour scheme given by the nearest `UiTheme(colors) { ... }`.
 */
internal object UiTheme {
    /**
     * Only reads a composition local, hence read-only composable.
     */
    val colors: UiColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalUiColors.current
}
