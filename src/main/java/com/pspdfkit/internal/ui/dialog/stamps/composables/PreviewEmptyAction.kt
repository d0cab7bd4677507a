/*
 * Callback that takes no arguments and does nothing when invoked.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables

internal object PreviewEmptyAction : () -> Unit {
  override fun invoke() {
  }
}
