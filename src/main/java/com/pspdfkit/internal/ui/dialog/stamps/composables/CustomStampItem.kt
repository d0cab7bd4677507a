package com.pspdfkit.internal.ui.dialog.stamps.composables

import com.pspdfkit.annotations.stamps.PredefinedStampType
import com.pspdfkit.annotations.stamps.StampPickerItem

/** A custom stamp drawn in [drawableColor] (ARGB). */
internal class CustomStampItem(
    title: String,
    subtitle: String?,
    defaultPdfWidth: Float,
    defaultPdfHeight: Float,
    val drawableColor: Long,
) : StampPickerItem(PredefinedStampType.CUSTOM, title, subtitle, defaultPdfWidth, defaultPdfHeight, drawableColor.toInt())
