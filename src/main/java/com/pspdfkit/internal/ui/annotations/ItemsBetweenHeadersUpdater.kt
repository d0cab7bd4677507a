/*
 * Replaces the shared state list with the result of calculateItemsBetweenHeaders for the given
 * index and listItems. The list is cleared first, so no earlier items remain.
 */
package com.pspdfkit.internal.ui.annotations

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.pspdfkit.internal.annotations.calculateItemsBetweenHeaders
import com.pspdfkit.internal.views.outline.annotations.ListItem

private class ItemsBetweenHeadersUpdater(
    private val itemsBetweenHeaders: SnapshotStateList<ListItem>,
    private val listItems: List<ListItem>
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        itemsBetweenHeaders.clear()
        itemsBetweenHeaders.addAll(
            calculateItemsBetweenHeaders(index, listItems)
        )
    }

}
