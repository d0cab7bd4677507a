package com.pspdfkit.internal.configuration.theming

import android.content.Context

/** Theming configuration for the main toolbar. */
class MainToolbarStyle(val context: Context)
