package com.pspdfkit.internal.configuration.theming

import android.content.Context
import android.content.res.TypedArray
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.StyleableRes
import androidx.core.content.ContextCompat

/** The colour at [index], or the colour resource [fallbackColorRes] when the array lacks it. */
internal fun TypedArray.getColor(context: Context, @StyleableRes index: Int, @ColorRes fallbackColorRes: Int): Int =
    getColor(index, ContextCompat.getColor(context, fallbackColorRes))

/**
 * The colour at [index]; when the array lacks it, the theme's colour for [themeAttr], and when the
 * theme does not set that either, the colour resource [fallbackColorRes].
 */
internal fun TypedArray.getColor(context: Context, @StyleableRes index: Int, @AttrRes themeAttr: Int, @ColorRes fallbackColorRes: Int): Int {
    if (hasValue(index)) return getColor(index, 0)
    val value = TypedValue()
    return when {
        !context.theme.resolveAttribute(themeAttr, value, true) -> ContextCompat.getColor(context, fallbackColorRes)
        value.resourceId != 0 -> ContextCompat.getColor(context, value.resourceId)
        else -> value.data
    }
}
