/*
 * Draws the back-arrow icon for the custom stamp creator from a drawable resource, with an empty
 * content description.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.pspdfkit.R

@Composable
internal fun CustomStampCreatorBackIcon() {
    Icon(
        painter = painterResource(id = R.drawable.pspdf__ic_arrow_back),
        contentDescription = "",
    )
}
