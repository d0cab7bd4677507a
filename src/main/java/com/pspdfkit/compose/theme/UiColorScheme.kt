/*
 * Bundles main toolbar, settings and document info colors into one immutable scheme value.
 */
package com.pspdfkit.compose.theme

data class UiColorScheme(
    val mainToolbar: MainToolbarColors,
    val settingsColorScheme: SettingsColorScheme,
    val documentInfoColorScheme: DocumentInfoColorScheme,
)
