/*
 * Shows an image opened from a Uri as a document, building its fragment through fromImageUri once
 * at construction and deriving the title from the file name on each access.
 */
package com.pspdfkit.jetpack.compose.interactors

import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.internal.jetpack.compose.ComposePdfFragment
import com.pspdfkit.ui.PdfUiFragment
import com.pspdfkit.ui.PdfUiFragmentBuilder
import kotlin.io.nameWithoutExtension

class ImageDocumentStateWithUri(
    val context: Context,
    val documentUri: Uri,
    val configuration: PdfActivityConfiguration
) : DocumentState(context, configuration) {

    override val fragment: PdfUiFragment = PdfUiFragmentBuilder
        .fromImageUri(context, documentUri)
        .fragmentClass(ComposePdfFragment::class.java)
        .configuration(configuration).build()

    override val title: String
        get() {
            var title = ""
            try {
                // toFile accepts only file-scheme Uris and throws for any other scheme, which
                // leaves the title empty. A file named scan.final.jpg gives the title scan.final.
                title = documentUri.toFile().nameWithoutExtension
            } catch (_: Exception) {}
            return title
        }

}
