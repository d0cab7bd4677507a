/*
 * Supplies a layout offset that moves content only vertically: x is always 0, and y is read from
 * the state on each call.
 */
package com.pspdfkit.internal.ui.annotations

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

private class VerticalTranslationOffset(
    private val verticalTranslationState: State<Int>
) : (Density) -> IntOffset {

    override fun invoke(density: Density): IntOffset {
        return IntOffset(x = 0, y = verticalTranslationState.value)
    }

}
