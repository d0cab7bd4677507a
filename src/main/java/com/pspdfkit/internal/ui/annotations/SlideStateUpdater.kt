/*
 * Writes a slide state for one item into the shared snapshot map, replacing any earlier state for
 * that item or adding a new entry.
 */
package com.pspdfkit.internal.ui.annotations

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.pspdfkit.internal.ui.composables.SlideState
import com.pspdfkit.internal.views.outline.annotations.ListItem

private class SlideStateUpdater(
    private val slideStates: SnapshotStateMap<ListItem, SlideState>
) : (ListItem, SlideState) -> Unit {

    override fun invoke(listItem: ListItem, slideState: SlideState) {
        slideStates[listItem] = slideState
    }

}
