package com.pspdfkit.jetpack.compose.interactors

import com.pspdfkit.listeners.scrolling.ScrollState

/**
 * Describes a set of UI state callbacks you can pass to [DocumentView].
 *
 * Any member with the default value of null is not expected to be called.
 *
 * @param onImmersiveModeEnabled The callback for a mode update, enabled/disabled only.
 * @param onDocumentScroll The callback for a document scroll, holds scroll values.
 */
class UiListener(
    val onImmersiveModeEnabled: ((Boolean) -> Unit)? = null,
    val onDocumentScroll: ((ScrollState) -> Unit)? = null
)
