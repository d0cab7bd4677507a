package com.pspdfkit.internal.ui.dialog.stamps.composables

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/** The stamp picker's colours and accept icon, as [StampPickerStyleHelper] resolves them. */
internal data class StampPickerStyling(
    @ColorInt val primaryColor: Int,
    @ColorInt val gridBackground: Int,
    @ColorInt val textColor: Int,
    @ColorInt val customStampAcceptIconColor: Int,
    @ColorInt val customStampAcceptIconBackgroundColor: Int,
    val customStampAcceptIcon: Drawable?,
)
