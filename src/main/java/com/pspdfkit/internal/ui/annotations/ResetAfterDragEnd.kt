/*
 * Completes a normal drag-to-reorder. It reports the move from the current index to the
 * destination index, with a slide direction taken from the last drag delta. It then clears every
 * slide state and resets the current index and the placed flag.
 */
package com.pspdfkit.internal.ui.annotations

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.pspdfkit.internal.ui.composables.SlideState
import com.pspdfkit.internal.views.outline.annotations.ListItem

private fun resetAfterDragEnd(
    onItemPositionSet: (ListItem, ListItem, Int) -> Unit,
    listItems: List<ListItem>,
    slideStates: SnapshotStateMap<ListItem, SlideState>,
    dragDeltaState: MutableFloatState,
    currentIndexState: MutableIntState,
    destinationIndexState: MutableIntState,
    isPlacedState: MutableState<Boolean>
) {
    // Dragging upwards reports -1, downwards 1.
    val slideDirection = if (dragDeltaState.floatValue < 0f) -1 else 1

    // A delta of exactly 0f counts as downward, so slideDirection is 1.
    onItemPositionSet(
        listItems[currentIndexState.intValue],
        listItems[destinationIndexState.intValue],
        slideDirection
    )

    slideStates.putAll(
        listItems.associateWith { listItem -> SlideState.NONE }
    )

    currentIndexState.intValue = -1
    isPlacedState.value = false
}
