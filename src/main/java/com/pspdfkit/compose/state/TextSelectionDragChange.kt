/*
 * Suspending single-method callback that receives the newly dragged handle; usable as a lambda.
 */
package com.pspdfkit.compose.state

internal fun interface TextSelectionDragChange {
    suspend fun onDragChanged(newDraggedHandle: TextSelectionState.DragHandle)
}
