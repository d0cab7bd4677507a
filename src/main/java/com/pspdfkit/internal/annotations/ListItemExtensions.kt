package com.pspdfkit.internal.annotations

import com.pspdfkit.internal.views.outline.annotations.ListItem

internal fun ListItem.isHeader(): Boolean = this is ListItem.Header

/**
 * The items of the section holding [index]: those after the nearest header at or before it, up to
 * the next header.
 */
internal fun calculateItemsBetweenHeaders(index: Int, items: List<ListItem>): List<ListItem> {
    val start = (index downTo 0).firstOrNull { items[it].isHeader() }?.plus(1) ?: 0
    val end = (start until items.size).firstOrNull { items[it].isHeader() } ?: items.size
    return items.subList(start, end)
}
