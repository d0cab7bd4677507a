/*
 * Renders the stamp picker's accept floating action button, colored from the styling, with a click
 * handler built from the accept callback and picker-item state, and an icon drawn by
 * AcceptIconLambda.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

import com.pspdfkit.annotations.stamps.StampPickerItem

internal class AcceptFabLambda(
  private val styling: StampPickerStyling,
  private val onStampAccepted: (StampPickerItem) -> Unit,
  private val pickerItem: MutableState<StampPickerItem?>,
) {

  @Composable
  operator fun AnimatedVisibilityScope.invoke() {
    FloatingActionButton(
      backgroundColor = Color(styling.customStampAcceptIconBackgroundColor),
      onClick = remember(onStampAccepted, pickerItem) { StampAcceptedAction(onStampAccepted, pickerItem) },
    ) {
      AcceptIconLambda(styling)()
    }
  }
}
