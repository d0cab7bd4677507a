package com.pspdfkit.jetpack.compose.interactors

/**
 * The listeners a [DocumentManager] gets when none are given: they handle no event.
 */
object DefaultListeners {
    fun documentListeners(): DocumentListener = DocumentListener()

    fun annotationListeners(): AnnotationListener = AnnotationListener()

    fun uiListeners(): UiListener = UiListener()
}
