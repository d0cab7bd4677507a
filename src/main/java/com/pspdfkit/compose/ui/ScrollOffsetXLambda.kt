package com.pspdfkit.compose.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/**
 * Function that calculates the horizontal offset of a scroll based on the value from [offsetXDelegate] property.
 *
 * @param offsetXDelegate The offset value, expressed in pixels.
 */
internal fun ScrollOffsetXLambda(offsetXDelegate: MutableFloatState): Density.() -> IntOffset = {
    IntOffset(offsetXDelegate.floatValue.toInt(), 0)
}
