/*
 * Compose modifiers that let a list row be long-pressed and dragged vertically, and that draw the
 * dragged row raised. While dragging, the row's vertical offset is stored in an animatable value.
 * That offset is turned into a count of rows passed, and the caller is asked, through
 * updateSlideState, to slide those neighbours up or down or back to NONE. When the drag ends, the
 * row animates onto a whole slot and onStopDrag gets its start index and its target index.
 */
package com.pspdfkit.internal.ui.composables

import android.annotation.SuppressLint
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import kotlin.math.sign

@SuppressLint("ModifierFactoryUnreferencedReceiver")
internal fun <T> Modifier.dragToReorder(
    item: T,
    itemList: List<T>,
    itemHeight: Int,
    updateSlideState: (T, SlideState) -> Unit,
    onStartDrag: (index: Int) -> Unit = {},
    onDrag: (newOffset: Float, currentIndex: Int, newIndex: Int) -> Unit = { _, _, _ -> },
    onStopDrag: (currentIndex: Int, newIndex: Int) -> Unit
) = composed {
    // Holds the row's vertical translation across recompositions; the offset modifier below reads
    // it on every frame.
    val offsetY = remember { Animatable(0f) }

    pointerInput(Unit) {
        coroutineScope {
            // Read once when the gesture coroutine starts; with the key Unit, this block does not
            // restart when item or itemList change.
            val currentIndex = itemList.indexOf(item)
            val offsetToSlide = itemHeight / 2 // Move items after half of the item height has passed.
            var numberOfSlidItems = 0
            var previousNumberOfSlidItems = 0
            var currentOffsetIndex = 0

            detectDragGesturesAfterLongPress(onDragStart = {
                launch { offsetY.stop() }
                onStartDrag(currentIndex)
            }, onDragEnd = {
                launch {
                    // Settles onto a whole slot in the drag direction, e.g. height 100, two slid
                    // items and offset -230 animate to -200.
                    offsetY.animateTo(itemHeight * numberOfSlidItems * sign(offsetY.value))
                    onStopDrag(currentIndex, currentIndex + currentOffsetIndex)
                }
            }, onDrag = { change, _ ->
                val newOffset = offsetY.value + change.positionChange().y
                launch {
                    offsetY.snapTo(newOffset)
                    // Positive means a downward drag, so rows after the dragged one are displaced,
                    // and they slide UP.
                    val signum = sign(offsetY.value).toInt()
                    previousNumberOfSlidItems = numberOfSlidItems

                    // calculate the number of items we need to move to sync the position
                    numberOfSlidItems = calculateNumberOfSlidItems(
                        offsetY.value * signum,
                        itemHeight,
                        offsetToSlide,
                        previousNumberOfSlidItems
                    )

                    // The count shrank, so the row that was farthest displaced goes back to NONE.
                    if (previousNumberOfSlidItems > numberOfSlidItems) {
                        updateSlideState(
                            itemList[currentIndex + previousNumberOfSlidItems * signum],
                            SlideState.NONE
                        )
                    } else if (numberOfSlidItems != 0) {
                        // Dragging past either end of the list throws here; keeping the previous
                        // count stops the target index from leaving the list.
                        try {
                            updateSlideState(
                                itemList[currentIndex + numberOfSlidItems * signum],
                                if (signum == 1) SlideState.UP else SlideState.DOWN
                            )
                        } catch (e: IndexOutOfBoundsException) {
                            numberOfSlidItems = previousNumberOfSlidItems
                        }
                    }
                    // A signed index delta; onDrag and onStopDrag add it to currentIndex.
                    currentOffsetIndex = numberOfSlidItems * signum
                }
                onDrag(newOffset, currentIndex, currentIndex + currentOffsetIndex)
                if (change.positionChange() != Offset.Zero) change.consume()
            })
        }
    }.offset {
        IntOffset(
            x = 0, y = offsetY.value.roundToInt()
        )
    }
}

/**
 * A higher zIndex draws the dragged row over its neighbours as it moves across them.
 */
internal fun Modifier.indicateAsDragged(dragged: Boolean): Modifier =
    if (dragged) this.then(Modifier.zIndex(1f).shadow(8.dp)) else this

/**
 * Calculates the value of number items we should move to sync with the actual drag
 */
private fun calculateNumberOfSlidItems(
    dragOffset: Float,
    height: Int,
    offsetToSlide: Int,
    previousNumberOfSlidItems: Int,
): Int {
    val currentCount = (dragOffset / height).toInt()
    val currentCountIncludingOffset = ((dragOffset + offsetToSlide) / height).toInt()
    val currentCountExcludingOffset = ((dragOffset - offsetToSlide - 1) / height).toInt()

    return when {
        // With height 100 and offsetToSlide 50, no row moves until the drag passes 51.
        dragOffset - offsetToSlide - 1 < 0 -> {
            0
        }

        // Past the halfway mark of the next row, e.g. 160 gives 1 plain and 2 with the offset, so
        // 2 rows.
        currentCountIncludingOffset > currentCount -> {
            currentCountIncludingOffset
        }

        // Before the halfway mark, e.g. 140 gives 1, and 0 once the offset is removed, so 1 row.
        currentCountExcludingOffset < currentCount -> {
            currentCount
        }

        else -> {
            // When neither bound decides, the count from the previous drag event is kept.
            previousNumberOfSlidItems
        }
    }
}
