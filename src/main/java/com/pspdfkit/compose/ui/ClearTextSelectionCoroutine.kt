/*
 * Suspend wrapper that clears the current text selection through the shared state.
 */
package com.pspdfkit.compose.ui

import com.pspdfkit.compose.state.TextSelectionState

internal suspend fun clearTextSelection(textSelectionState: TextSelectionState) {
    textSelectionState.clearTextSelection()
}
