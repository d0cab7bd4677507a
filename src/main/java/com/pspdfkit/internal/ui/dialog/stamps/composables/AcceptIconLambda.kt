/*
 * Draws the accept icon from the styling's drawable, converted to a bitmap and tinted with the
 * configured icon color.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap

internal class AcceptIconLambda(private val styling: StampPickerStyling) {

  @Composable
  operator fun invoke() {
    // When no custom icon is set, the chain yields null and nothing is emitted.
    styling.customStampAcceptIcon?.toBitmap()?.asImageBitmap()?.let { icon ->
      Icon(
        bitmap = icon,
        contentDescription = "",
        tint = Color(styling.customStampAcceptIconColor),
      )
    }
  }
}
