package com.pspdfkit.compose.ui

import androidx.compose.runtime.MutableState

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Function used to modify the dragging flag held by [isDraggingDelegate].
 *
 * @param isDraggingDelegate Holds whether the scroll bar is being dragged by the user.
 */
internal fun DraggingChangedLambda(isDraggingDelegate: MutableState<AtomicBoolean>): (Boolean) -> Unit = { isDragging ->
    isDraggingDelegate.value.set(isDragging)
}
