/*
 * Immutable popup menu state, built only via shownAt or hidden since the constructor is private.
 */
package com.pspdfkit.compose.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

data class PopupMenuState private constructor(
    val showPopup: Boolean = false,
    private val lastPress: Offset = Offset.Zero,
    val items: List<PopupMenuItem> = listOf(),
) {
    /**
     * Rounds the press position to whole pixels, e.g. (10.6, 3.4) becomes (11, 3).
     */
    val offset = IntOffset(lastPress.x.roundToInt(), lastPress.y.roundToInt())

    companion object {
        fun shownAt(lastPress: Offset, items: List<PopupMenuItem>) =
            PopupMenuState(true, lastPress, items)

        fun hidden() = PopupMenuState()
    }
}
