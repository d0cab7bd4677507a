package com.pspdfkit.internal.ui.documentinfo

import android.content.Context
import com.pspdfkit.document.PageBinding

/** A row of the document info view; [value] is what the user sees and edits. */
internal open class DocumentInfoItem(val type: Type, var value: String = "") {

    enum class Type { TITLE, AUTHOR, SUBJECT, KEYWORDS, PAGE_COUNT, PAGE_BINDING }

    /** The value as the row shows it. */
    open fun getLabelValue(context: Context): String = value
}

/** The page binding row: the user picks a binding instead of typing. */
internal class PageBindingDocumentInfoItem(var currentPageBinding: PageBinding) : DocumentInfoItem(Type.PAGE_BINDING) {

    override fun getLabelValue(context: Context): String = currentPageBinding.name
}

/** A group of rows of the document info view. */
internal data class DocumentInfoSection(val items: List<DocumentInfoItem>)
