/*
 * Shows a PDF read through a DataProvider: the fragment is built once when the object is
 * constructed, and the title is read from the provider on each access.
 */
package com.pspdfkit.jetpack.compose.interactors

import android.content.Context
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.providers.DataProvider
import com.pspdfkit.internal.jetpack.compose.ComposePdfFragment
import com.pspdfkit.ui.PdfUiFragment
import com.pspdfkit.ui.PdfUiFragmentBuilder

class DocumentStateWithDataProvider(
    val context: Context,
    val dataProvider: DataProvider,
    val configuration: PdfActivityConfiguration
) : DocumentState(context, configuration) {

    /**
     * Built in the initializer, so every read of fragment, including the load check in
     * updateConfiguration, sees this one instance.
     */
    override val fragment: PdfUiFragment = PdfUiFragmentBuilder
        .fromDataProvider(context, dataProvider)
        .fragmentClass(
            ComposePdfFragment::class.java
        )
        .configuration(configuration).build()

    override val title: String
        get() = dataProvider.title

}
