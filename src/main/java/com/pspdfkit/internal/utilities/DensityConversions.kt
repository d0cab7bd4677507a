package com.pspdfkit.internal.utilities

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** Converts a length in pixels to density-independent pixels. */
internal fun Float.pxToDp(density: Density): Dp = with(density) { toDp() }

@JvmName("pxToDpOf")
internal fun pxToDp(px: Float, density: Density): Dp = px.pxToDp(density)

/** Converts a text size in pixels to scaled pixels, following the font scale of [density]. */
internal fun Float.pxToSp(density: Density): TextUnit = with(density) { toSp() }

@JvmName("pxToSpOf")
internal fun pxToSp(px: Float, density: Density): TextUnit = px.pxToSp(density)
