/*
 * Binds one list item to a click callback, so invoking it passes that item to onItemClick.
 */
package com.pspdfkit.internal.ui.annotations

import com.pspdfkit.internal.views.outline.annotations.ListItem

private class ItemClickAction(
    private val onItemClick: (ListItem) -> Unit,
    private val listItem: ListItem
) : () -> Unit {

    override fun invoke() {
        onItemClick(listItem)
    }

}
