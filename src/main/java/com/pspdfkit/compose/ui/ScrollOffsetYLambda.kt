/*
 * Turns the float state into an integer position with no horizontal shift, reading the state on
 * each call.
 */
package com.pspdfkit.compose.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/**
 * Moves only vertically; toInt truncates, so 12.7 becomes 12.
 */
internal class ScrollOffsetYLambda(private val offsetY: MutableFloatState) : Function1<Density, IntOffset> {
    override fun invoke(p0: Density): IntOffset {
        // Truncation goes toward zero, so -12.7 becomes -12.
        return IntOffset(0, offsetY.floatValue.toInt())
    }
}
