package com.pspdfkit.ui.settings

import android.content.Context

/** Theming configuration for the settings view. */
internal class SettingsThemeConfiguration(val context: Context)
