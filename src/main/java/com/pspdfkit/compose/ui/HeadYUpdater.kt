/*
 * Size callback that copies a measured height into the shared int state; the width is ignored.
 */
package com.pspdfkit.compose.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

private class HeadYUpdater(private val headY: MutableIntState) : Function1<IntSize, Unit> {
    override fun invoke(size: IntSize) {
        headY.intValue = size.height
    }
}
