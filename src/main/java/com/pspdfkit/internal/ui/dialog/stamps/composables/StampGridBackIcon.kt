/*
 * Draws the stamp grid's back-arrow icon, using the same drawable and empty content description as
 * the creator's back icon.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.pspdfkit.R

@Composable
internal fun StampGridBackIcon() {
    Icon(
        painter = painterResource(id = R.drawable.pspdf__ic_arrow_back),
        contentDescription = "",
    )
}
