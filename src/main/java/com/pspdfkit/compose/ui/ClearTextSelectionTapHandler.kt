/*
 * Tap callback that clears the text selection; each tap launches its own coroutine in the given
 * scope, so invoke returns without suspending.
 */
package com.pspdfkit.compose.ui

import androidx.compose.ui.geometry.Offset
import com.pspdfkit.compose.state.TextSelectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ClearTextSelectionTapHandler(private val scope: CoroutineScope, private val textSelectionState: TextSelectionState) : Function1<Offset, Unit> {
    override fun invoke(p0: Offset) {
        scope.launch { clearTextSelection(textSelectionState) }
    }
}
