package com.pspdfkit.compose.ui

import androidx.compose.runtime.Immutable

/**
 * Represents an item in a [PopupMenu].
 *
 * @property text Text of the item.
 * @property action Action done when the item is clicked.
 */
@Immutable
public data class PopupMenuItemImpl(
    override val text: String,
    override val action: () -> Unit,
) : PopupMenuItem
