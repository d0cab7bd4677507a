/*
 * Records where a dragged item was dropped: each call sets the placed flag to true and stores the
 * current and destination indices in the shared Compose state holders.
 */
package com.pspdfkit.internal.ui.annotations

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

private class DropPlacementHandler(
    private val isPlacedState: MutableState<Boolean>,
    private val currentIndexState: MutableIntState,
    private val destinationIndexState: MutableIntState
) : (Int, Int) -> Unit {

    override fun invoke(currentIndex: Int, destinationIndex: Int) {
        isPlacedState.value = true
        currentIndexState.intValue = currentIndex
        destinationIndexState.intValue = destinationIndex
    }

}
