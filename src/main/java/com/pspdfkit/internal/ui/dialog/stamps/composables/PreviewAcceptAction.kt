/*
 * Accept callback that receives a stamp item and does nothing with it.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables

import com.pspdfkit.annotations.stamps.StampPickerItem

internal object PreviewAcceptAction : (StampPickerItem) -> Unit {
  override fun invoke(item: StampPickerItem) {
  }
}
