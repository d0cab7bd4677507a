/*
 * Holds what the document info screen shows and builds its rows from a document. The view state
 * carries the sections built by provideItems together with the screen's flags. The flags cover
 * read-only, editing mode, a failed save, and theme colours.
 */
package com.pspdfkit.internal.documentinfo

import android.content.Context
import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.internal.ui.documentinfo.DocumentInfoItem
import com.pspdfkit.internal.ui.documentinfo.DocumentInfoSection
import com.pspdfkit.internal.ui.documentinfo.PageBindingDocumentInfoItem

/** What the document info view shows. */
data class DocumentInfoState internal constructor(
    internal val list: List<DocumentInfoSection> = emptyList(),
    val isReadOnly: Boolean = false,
    val isInEditingMode: Boolean = false,
    val saveFailed: Boolean = false,
    val themeConfiguration: OutlineViewThemeConfiguration? = null,
)

/**
 * The rows for [document]: its metadata (keywords joined by ", ") in one section, its page count
 * and page binding in another.
 */
internal fun provideItems(context: Context, document: InternalPdfDocument): List<DocumentInfoSection> {
    /**
     * The metadata is read once here. Every title, author, subject or keywords value that is null
     * becomes an empty string. For example, null keywords give an empty list joined to "", and
     * ["a", "b"] gives "a, b".
     */
    val metadata = document.pdfMetadata
    /**
     * The order of the sections and rows here is the order the screen lists them. Metadata comes
     * first, then the page count and the page binding.
     */
    return listOf(
        DocumentInfoSection(
            listOf(
                DocumentInfoItem(DocumentInfoItem.Type.TITLE, metadata.title.orEmpty()),
                DocumentInfoItem(DocumentInfoItem.Type.AUTHOR, metadata.author.orEmpty()),
                DocumentInfoItem(DocumentInfoItem.Type.SUBJECT, metadata.subject.orEmpty()),
                DocumentInfoItem(DocumentInfoItem.Type.KEYWORDS, metadata.keywords.orEmpty().joinToString(", ")),
            ),
        ),
        DocumentInfoSection(
            listOf(
                DocumentInfoItem(DocumentInfoItem.Type.PAGE_COUNT, document.pageCount.toString()),
                PageBindingDocumentInfoItem(document.pageBinding),
            ),
        ),
    )
}
