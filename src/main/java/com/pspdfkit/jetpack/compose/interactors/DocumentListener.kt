/*
 * Bundles optional callbacks for a PDF document's events (loading, saving, clicks, page changes,
 * zoom and page updates) into one holder of read-only properties. Each callback defaults to null,
 * so a caller can pass only the ones it needs, by name.
 */
package com.pspdfkit.jetpack.compose.interactors

import android.graphics.PointF
import android.view.MotionEvent
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.document.DocumentSaveOptions
import com.pspdfkit.document.PdfDocument

/**
 * Three callbacks return Boolean: onDocumentSave, onPageClick and onDocumentClick. onPageClick's
 * motion event, point and tapped annotation are each nullable, so its handlers must check them.
 */
public class DocumentListener(
    public val onDocumentLoaded: ((document: PdfDocument) -> Unit)? = null,
    public val onDocumentLoadFailed: ((e: Throwable) -> Unit)? = null,
    public val onDocumentSave: ((document: PdfDocument, options: DocumentSaveOptions) -> Boolean)? = null,
    public val onDocumentSaved: ((document: PdfDocument) -> Unit)? = null,
    public val onDocumentSaveFailed: ((document: PdfDocument, error: Throwable) -> Unit)? = null,
    public val onDocumentSaveCancelled: ((document: PdfDocument) -> Unit)? = null,
    public val onPageClick: ((document: PdfDocument, pageIndex: Int, e: MotionEvent?, point: PointF?, annotationUnderTap: Annotation?) -> Boolean)? = null,
    public val onDocumentClick: (() -> Boolean)? = null,
    public val onPageChanged: ((document: PdfDocument, pageIndex: Int) -> Unit)? = null,
    public val onDocumentZoomed: ((document: PdfDocument, pageIndex: Int, scaleFactor: Float) -> Unit)? = null,
    public val onPageUpdated: ((document: PdfDocument, pageIndex: Int) -> Unit)? = null
)
