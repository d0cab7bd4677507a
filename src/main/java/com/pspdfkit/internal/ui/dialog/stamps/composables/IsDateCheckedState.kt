/*
 * Returns a new boolean state, initially true, on each call, so callers never share one instance.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object IsDateCheckedState : () -> MutableState<Boolean> {
  override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
