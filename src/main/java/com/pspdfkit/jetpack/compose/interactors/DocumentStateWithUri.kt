/*
 * Shows a PDF opened from a Uri, building its ComposePdfFragment once at construction and deriving
 * the title from the Uri's file name on each access.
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

class DocumentStateWithUri(
    val context: Context,
    val documentUri: Uri,
    val configuration: PdfActivityConfiguration
) : DocumentState(context, configuration) {

    override val fragment: PdfUiFragment = PdfUiFragmentBuilder
        .fromUri(context, documentUri)
        .fragmentClass(ComposePdfFragment::class.java)
        .configuration(configuration).build()

    override val title: String
        get() {
            var title = ""
            try {
                // Only file-scheme Uris yield a title: toFile throws for other schemes such as
                // content, and the catch turns that into an empty string. For example, a file Uri
                // ending in report.v2.pdf gives report.v2, because only the part after the last
                // dot is dropped.
                title = documentUri.toFile().nameWithoutExtension
            } catch (_: Exception) {}
            return title
        }

}
