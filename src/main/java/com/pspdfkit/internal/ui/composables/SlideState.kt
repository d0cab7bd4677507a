package com.pspdfkit.internal.ui.composables

/** Where a list item slides while another item is dragged over it. */
internal enum class SlideState { NONE, UP, DOWN }
