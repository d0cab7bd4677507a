package com.pspdfkit.internal.ui.dialog.stamps.composables

import android.content.Context
import androidx.compose.ui.unit.Density
import com.pspdfkit.R
import com.pspdfkit.internal.utilities.pxToDp

/** The stamp picker's paddings, read from resources and converted to dp for [density]. */
internal class StampPickerValues(context: Context, density: Density) {
    val verticalPadding = context.resources.getDimension(R.dimen.pspdf__stamp_picker_vertical_padding).pxToDp(density)
    val horizontalPadding = context.resources.getDimension(R.dimen.pspdf__stamp_picker_horizontal_padding).pxToDp(density)
    val fabPadding = context.resources.getDimension(R.dimen.pspdf__stamp_picker_fab_padding).pxToDp(density)
}
