package com.pspdfkit.internal.utilities

import android.content.Context
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.configuration.sharing.ShareFeatures
import com.pspdfkit.document.printing.DocumentPrintManager
import com.pspdfkit.ui.PdfReaderView
import com.pspdfkit.ui.special_mode.controller.AnnotationTool

/**
 * Needs the signature tool to be usable and, on top of that, either Electronic Signatures licensed
 * without annotation editing or the signature button forced into the main toolbar.
 */
internal fun PdfActivityConfiguration.isSignatureFeatureAvailable(features: Features): Boolean {
    val pdfConfiguration = configuration
    return features.canUseAnnotationTool(pdfConfiguration, AnnotationTool.SIGNATURE) &&
        (features.hasElectronicSignaturesButNotAnnotations() || isSignatureButtonPositionForcedInMainToolbar)
}

/**
 * @return `true` if the share feature is available, `false` otherwise.
 */
internal fun PdfActivityConfiguration.isShareFeatureAvailable(): Boolean {
    // Document sharing or printing makes the share feature available.
    return (
        configuration.enabledShareFeatures.contains(ShareFeatures.DOCUMENT_SHARING) ||
            DocumentPrintManager.get().isPrintingAvailable(this)
        )
}

/**
 * Returns `true` if the outline feature is available, `false` otherwise.
 */
internal fun PdfActivityConfiguration.isOutlineFeatureAvailable(): Boolean =
    (
        isOutlineEnabled ||
            isAnnotationListEnabled ||
            isBookmarkListEnabled
        )

/**
 * @return `true` if the reader view feature is available, `false` otherwise.
 */
internal fun PdfActivityConfiguration.isReaderViewFeatureAvailable(context: Context): Boolean =
    (isReaderViewEnabled && PdfReaderView.doesDeviceSupportReaderView(context))

/**
 * @return `true` if the document info feature is available, `false` otherwise.
 */
internal fun PdfActivityConfiguration.isDocumentInfoFeatureAvailable(): Boolean {
    // Both flags must be set. An enabled but non-separated document info view makes this return
    // false.
    if (!isDocumentInfoViewEnabled) return false
    if (!isDocumentInfoViewSeparated) return false
    return true
}
