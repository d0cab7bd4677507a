package com.pspdfkit.ui.settings

/** A screen timeout that never turns the screen off. */
internal const val TIMEOUT_INFINITE = Long.MAX_VALUE

/** What the settings view shows; [isAnySettingChanged] enables saving. */
internal data class SettingsState(
    val options: SettingsOptions = SettingsOptions(),
    val isAnySettingChanged: Boolean = false,
    val settingsThemeConfiguration: SettingsThemeConfiguration? = null,
)
