/*
 * Immutable snapshot of one selection and dragged handle, while every selection-changing call is
 * delegated to the supplied selector.
 */
package com.pspdfkit.compose.state

import androidx.compose.runtime.Stable
import com.pspdfkit.compose.provider.DocumentTextProvider

@Stable
internal class TextSelectionStateImpl(
    selection: DocumentTextProvider.TextRange? = null,
    draggedHandle: TextSelectionState.DragHandle = TextSelectionState.DragHandle.NONE,
    selector: TextSelector
) : TextSelectionState, TextSelector by selector {

    override val selection: DocumentTextProvider.TextRange? = selection

    /**
     * Both values are fixed at construction, so a changed selection needs a new instance.
     */
    override val draggedHandle: TextSelectionState.DragHandle = draggedHandle
}
