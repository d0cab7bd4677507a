/*
 * Drag callback that sets the AtomicBoolean held inside the state; the state's value itself is
 * never replaced.
 */
package com.pspdfkit.compose.ui

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicBoolean

internal class DraggingStateSetter(private val isDragging: MutableState<AtomicBoolean>) : Function1<Boolean, Unit> {
    override fun invoke(dragging: Boolean) {
        isDragging.value.set(dragging)
    }
}
