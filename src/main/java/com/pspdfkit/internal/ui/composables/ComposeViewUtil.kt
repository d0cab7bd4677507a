package com.pspdfkit.internal.ui.composables

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * Creates `ComposeView` from given composable content.
 */
internal fun createComposeView(context: Context, content: @Composable () -> Unit = {}) =
    ComposeView(context).apply {
        // Dispose the composition when the view tree lifecycle is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // With the default empty content the view composes nothing. Content can be set again on
        // the returned view.
        setContent { content() }
    }
