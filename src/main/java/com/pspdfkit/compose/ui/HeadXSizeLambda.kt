package com.pspdfkit.compose.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

/**
 * Function that updates the width of the horizontal scroll head.
 *
 * @param headXDelegate The mutable state receiving the width of the scroll head, expressed in pixels.
 */
internal fun HeadXSizeLambda(headXDelegate: MutableIntState): (IntSize) -> Unit = { size ->
    headXDelegate.intValue = size.width
}
