/*
 * Ends a drag that was stopped at a section header. The dragged item is placed next to the first
 * or last item of its section, depending on the drag direction. Every slide state is then cleared,
 * and the stop flag and current index are reset.
 */
package com.pspdfkit.internal.ui.annotations

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.pspdfkit.internal.ui.composables.SlideState
import com.pspdfkit.internal.views.outline.annotations.ListItem

private fun finishDragToReorder(
    onItemPositionSet: (ListItem, ListItem, Int) -> Unit,
    listItems: List<ListItem>,
    itemsBetweenHeaders: SnapshotStateList<ListItem>,
    slideStates: SnapshotStateMap<ListItem, SlideState>,
    dragDeltaState: MutableFloatState,
    currentIndexState: MutableIntState,
    shouldStopDragToReorderState: MutableState<Boolean>
) {

    // The item is dropped at the edge of its section, depending on the drag direction.
    if (dragDeltaState.floatValue < 0f) {
        // For a negative delta such as -12f, the target is the first item of the section.
        // itemsBetweenHeaders must not be empty, because first() and last() throw on an empty
        // list.
        onItemPositionSet(
            listItems[currentIndexState.intValue],
            listItems[listItems.indexOf(itemsBetweenHeaders.first())],
            0
        )
    } else {
        onItemPositionSet(
            listItems[currentIndexState.intValue],
            listItems[listItems.indexOf(itemsBetweenHeaders.last())],
            0
        )
    }
    slideStates.putAll(
        listItems.associateWith { listItem -> SlideState.NONE }
    )

    shouldStopDragToReorderState.value = false
    // Setting -1 leaves currentIndexState pointing at no list position.
    currentIndexState.intValue = -1
}
