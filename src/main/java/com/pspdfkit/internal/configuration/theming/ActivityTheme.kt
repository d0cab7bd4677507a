package com.pspdfkit.internal.configuration.theming

import android.content.Context

/**
 * Configuration object for theming the activity.
 */
class ActivityTheme
/**
 * Create new theme configuration object.
 *
 * @param context Current [Context] used to obtain e.g. Material Design colors for default values
 */
    (val context: Context) {

    /** Main toolbar theme configuration.  */
    val mainToolbarStyle: MainToolbarStyle by lazy { MainToolbarStyle(context) }

    /** Contextual toolbar theme configuration.  */
    val contextualToolbarTheme: ContextualToolbarStyle by lazy { ContextualToolbarStyle(context) }

}
