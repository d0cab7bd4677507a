package com.pspdfkit.compose.ui

import android.content.Context
import androidx.annotation.StringRes

/**
 * Represents an item in a [PopupMenu].
 *
 * @property context Context to retrieve the text for [textId].
 * @property textId ID of the resource to retrieve the text for the item.
 * @property action Action done when the item is clicked.
 */
public data class PopupMenuItemResImpl(
    val context: Context,
    @StringRes val textId: Int,
    override val action: () -> Unit,
) : PopupMenuItem {

    /**
     * The string is resolved once, at construction, with the context's configuration at that
     * moment, so later locale changes are not picked up.
     */
    override val text: String = context.getString(textId)
}
