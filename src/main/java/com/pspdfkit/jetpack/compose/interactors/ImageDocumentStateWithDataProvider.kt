/*
 * Shows an image read through a DataProvider as a document: fromImageProvider builds the
 * ComposePdfFragment once at construction, and the title is read from the provider on each access.
 */
package com.pspdfkit.jetpack.compose.interactors

import android.content.Context
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.providers.DataProvider
import com.pspdfkit.internal.jetpack.compose.ComposePdfFragment
import com.pspdfkit.ui.PdfUiFragment
import com.pspdfkit.ui.PdfUiFragmentBuilder

class ImageDocumentStateWithDataProvider(
    val context: Context,
    val dataProvider: DataProvider,
    val configuration: PdfActivityConfiguration
) : DocumentState(context, configuration) {

    /**
     * Unlike the PDF variant, the builder receives the provider's data as an image source rather
     * than as a PDF.
     */
    override val fragment: PdfUiFragment = PdfUiFragmentBuilder
        .fromImageProvider(context, dataProvider)
        .fragmentClass(ComposePdfFragment::class.java)
        .configuration(configuration).build()

    override val title: String
        get() = dataProvider.title

}
