package com.pspdfkit.compose.state

import com.pspdfkit.compose.provider.DocumentTextProvider

/**
 * Exposes the current selection and dragged handle as read-only values, plus the TextSelector
 * operations for changing them.
 */
interface TextSelectionState : TextSelector {

    /**
     * The current text selection if any.
     */
    val selection: DocumentTextProvider.TextRange?

    enum class DragHandle {
        LEFT,
        RIGHT,
        NONE;

        // This swaps LEFT and RIGHT, and NONE maps to itself, so flipping twice always returns the
        // original value.
        fun flip() = when (this) {
            LEFT -> RIGHT
            RIGHT -> LEFT
            NONE -> NONE
        }
    }

    /**
     * The currently dragged handle if any.
     */
    val draggedHandle: DragHandle

    /**
     * Whether the left handle is currently being dragged.
     */
    val isDraggingLeft: Boolean get() = draggedHandle == DragHandle.LEFT

    /**
     * Whether the right handle is currently being dragged.
     */
    val isDraggingRight: Boolean get() = draggedHandle == DragHandle.RIGHT

    /**
     * Whether a handle is currently being dragged.
     */
    val isDragging: Boolean get() = draggedHandle != DragHandle.NONE

    /**
     * Whether the current selection is empty.
     */
    val isEmpty: Boolean get() = selection?.isEmpty ?: true

}
