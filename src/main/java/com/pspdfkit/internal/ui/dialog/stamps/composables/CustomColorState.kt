/*
 * Creates a new integer state for the custom stamp color on each call, starting at the third
 * default custom-stamp color.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

import com.pspdfkit.internal.utilities.PresentationUtils

internal object CustomColorState : Function0<MutableIntState> {
  override fun invoke(): MutableIntState = mutableIntStateOf(PresentationUtils.ANNOTATION_PICKER_DEFAULT_CUSTOM_STAMP_COLORS[2])
}
