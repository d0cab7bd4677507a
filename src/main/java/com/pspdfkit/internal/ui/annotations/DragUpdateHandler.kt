package com.pspdfkit.internal.ui.annotations

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.pspdfkit.internal.annotations.isHeader
import com.pspdfkit.internal.views.outline.annotations.ListItem

/**
 * Stores the latest drag values in shared state, where the drag-end functions read the indices and
 * direction.
 */
private class DragUpdateHandler(
    private val listItems: List<ListItem>,
    private val dragDeltaState: MutableFloatState,
    private val currentIndexState: MutableIntState,
    private val destinationIndexState: MutableIntState,
    private val shouldStopDragToReorderState: MutableState<Boolean>
) : (Float, Int, Int) -> Unit {

    override fun invoke(dragDelta: Float, currentIndex: Int, destinationIndex: Int) {
        dragDeltaState.floatValue = dragDelta
        currentIndexState.intValue = currentIndex
        destinationIndexState.intValue = destinationIndex

        // Reordering stops when the next item in drag direction is a section header; at either end
        // of the list there is no next item, so it goes on.
        val itemAtDragStartIndex =
            if (dragDelta < 0f) listItems.getOrNull(destinationIndex - 1) else listItems.getOrNull(destinationIndex + 1)
        // A negative delta checks the item above the destination, otherwise the one below. For
        // example, delta -3f at destination 4 checks index 3.
        shouldStopDragToReorderState.value = itemAtDragStartIndex?.isHeader() == true
    }

}
