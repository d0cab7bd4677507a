/*
 * Builds a DocumentManager from three listener groups during composition. Each argument defaults
 * to a DefaultListeners value, so callers override only the groups they need.
 */
package com.pspdfkit.jetpack.compose.interactors

import androidx.compose.runtime.Composable
import com.pspdfkit.internal.jetpack.compose.DocumentManagerImpl

@Composable
public fun getDefaultDocumentManager(
    documentListener: DocumentListener = DefaultListeners.documentListeners(),
    annotationListener: AnnotationListener = DefaultListeners.annotationListeners(),
    uiListener: UiListener = DefaultListeners.uiListeners(),
): DocumentManager {
    // The listeners are passed by position, so their order must match DocumentManagerImpl's
    // constructor.
    return DocumentManagerImpl(
        documentListener,
        annotationListener,
        uiListener
    )
}

/**
 * Holds the listeners that receive a document's events.
 */
public interface DocumentManager {
    public val documentListener: DocumentListener
    public val annotationListener: AnnotationListener
    public val uiListener: UiListener
}
