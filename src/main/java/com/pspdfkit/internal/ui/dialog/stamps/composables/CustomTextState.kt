/*
 * Creates a new string state on each call, starting empty, so callers never share one instance.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CustomTextState : () -> MutableState<String> {
  override fun invoke(): MutableState<String> = mutableStateOf("")
}
