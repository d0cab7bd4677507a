/*
 * Groups the document, annotation and UI listeners of a Compose document as a DocumentManager.
 * Each listener is fixed at construction.
 */
package com.pspdfkit.internal.jetpack.compose

import com.pspdfkit.jetpack.compose.interactors.AnnotationListener
import com.pspdfkit.jetpack.compose.interactors.DocumentListener
import com.pspdfkit.jetpack.compose.interactors.DocumentManager
import com.pspdfkit.jetpack.compose.interactors.UiListener

internal class DocumentManagerImpl(
    override val documentListener: DocumentListener,
    override val annotationListener: AnnotationListener,
    override val uiListener: UiListener,
) : DocumentManager
