/*
 * Gives a fixed swipe-to-dismiss threshold of half the screen width in either direction; for a
 * screenWidthDp of 360, the threshold is 180.dp.
 */
package com.pspdfkit.internal.ui.annotations

import android.content.res.Configuration
import androidx.compose.material.DismissDirection
import androidx.compose.material.FixedThreshold
import androidx.compose.material.ThresholdConfig
import androidx.compose.ui.unit.dp

private class ScreenHalfThreshold(
    private val configuration: Configuration
) : (DismissDirection) -> ThresholdConfig {

    override fun invoke(direction: DismissDirection) =
        FixedThreshold(configuration.screenWidthDp.dp / 2)

}
