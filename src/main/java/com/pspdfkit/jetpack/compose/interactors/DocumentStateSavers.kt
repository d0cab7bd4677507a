/*
 * Four Compose Saver factories, one per document state class. Each captures the Context it is
 * given so that restore can pass it to the state's constructor, since the context itself is not
 * saved. Each saves a two-element list, source first and configuration second. Restore reads the
 * list back by those positions with casts, so save and restore must keep the same order. The saved
 * source and configuration must be values the hosting saveable state registry can store.
 */
package com.pspdfkit.jetpack.compose.interactors

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.providers.DataProvider

/*
 * Savers for the document states: each keeps the document source and the configuration, and
 * restoring builds the state anew from them.
 */

internal fun getDocumentStateSaverWithUri(context: Context): Saver<DocumentStateWithUri, Any> = listSaver(
    save = { listOf(it.documentUri, it.configuration) },
    restore = { DocumentStateWithUri(context, it[0] as Uri, it[1] as PdfActivityConfiguration) },
)

internal fun getDocumentStateSaverWithDataProvider(context: Context): Saver<DocumentStateWithDataProvider, Any> = listSaver(
    save = { listOf(it.dataProvider, it.configuration) },
    restore = { DocumentStateWithDataProvider(context, it[0] as DataProvider, it[1] as PdfActivityConfiguration) },
)

internal fun getImageDocumentStateSaverWithUri(context: Context): Saver<ImageDocumentStateWithUri, Any> = listSaver(
    save = { listOf(it.documentUri, it.configuration) },
    restore = { ImageDocumentStateWithUri(context, it[0] as Uri, it[1] as PdfActivityConfiguration) },
)

internal fun getImageDocumentStateSaverWithDataProvider(context: Context): Saver<ImageDocumentStateWithDataProvider, Any> = listSaver(
    save = { listOf(it.dataProvider, it.configuration) },
    restore = { ImageDocumentStateWithDataProvider(context, it[0] as DataProvider, it[1] as PdfActivityConfiguration) },
)
