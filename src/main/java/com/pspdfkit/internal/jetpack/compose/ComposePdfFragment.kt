package com.pspdfkit.internal.jetpack.compose

import com.pspdfkit.document.PdfDocument
import com.pspdfkit.ui.PdfUiFragment

/**
 * The document fragment behind a Compose document state; it tells the Compose UI when its document
 * has loaded.
 */
class ComposePdfFragment : PdfUiFragment() {
    private var onDocumentLoadedCallback: (() -> Unit)? = null

    /**
     * [callback] runs on each document load, and at once when a document is already loaded.
     */
    fun setOnDocumentLoadedCallback(callback: () -> Unit) {
        onDocumentLoadedCallback = callback
        if (document != null) callback()
    }

    override fun onDocumentLoaded(document: PdfDocument) {
        super.onDocumentLoaded(document)
        onDocumentLoadedCallback?.invoke()
    }
}
