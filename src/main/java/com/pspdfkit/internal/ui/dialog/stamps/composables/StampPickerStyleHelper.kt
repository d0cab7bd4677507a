/*
 * Reads the stamp picker's colors and accept icon from the current theme once, at construction,
 * through the pspdf__StampPicker styleable. It falls back to the default style attribute and then
 * the default style resource, and exposes the results as properties. The accept icon is the
 * configured drawable tinted with the accept icon color. If that drawable can't be loaded, the
 * default done icon in the same color is used instead.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.pspdfkit.R
import com.pspdfkit.internal.utilities.ThemeUtils
import com.pspdfkit.internal.utilities.ViewUtils

internal class StampPickerStyleHelper(context: Context) {
    val primaryColor: Int
    val gridBackground: Int
    var textColor = 0
    val hintColor: Int

    @ColorInt
    val customStampAcceptIconColor: Int

    @ColorInt
    val customStampAcceptIconBackgroundColor: Int
    val customStampAcceptIcon: Drawable?

    private companion object {
        private val ATTRS = R.styleable.pspdf__StampPicker
        private val DEF_STYLE_ATTR = R.attr.pspdf__stampPickerStyle
        private val DEF_STYLE_RES = R.style.PSPDFKit_StampPicker
    }

    init {
        // The primary color comes straight from a color resource, so the stamp picker style cannot
        // change it.
        primaryColor = ContextCompat.getColor(context, R.color.design_default_color_primary)
        val theme = context.theme
        // With no AttributeSet, values come only from the theme's stamp picker style attribute, or
        // from the default style if the theme leaves it unset.
        val typedArray = theme.obtainStyledAttributes(null, ATTRS, DEF_STYLE_ATTR, DEF_STYLE_RES)
        gridBackground = typedArray.getColor(R.styleable.pspdf__StampPicker_pspdf__stamp_grid_backgroundColor, Color.WHITE)
        textColor = typedArray.getColor(R.styleable.pspdf__StampPicker_pspdf__textColor, ContextCompat.getColor(context, R.color.pspdf__color_gray_dark))
        hintColor = typedArray.getColor(R.styleable.pspdf__StampPicker_pspdf__hintColor, ContextCompat.getColor(context, R.color.pspdf__color_gray))
        customStampAcceptIconColor = typedArray.getColor(R.styleable.pspdf__StampPicker_pspdf__acceptCustomStampIconColor, Color.WHITE)
        // Without a configured value, the icon background follows the theme's accent color.
        customStampAcceptIconBackgroundColor = typedArray.getColor(R.styleable.pspdf__StampPicker_pspdf__acceptCustomStampIconBackgroundColor, ThemeUtils.getThemeColor(context, R.attr.colorAccent))
        val defaultIcon = R.drawable.pspdf__ic_done
        // getResourceId returns the default icon id when the attribute is unset, so configuredIcon
        // is normally the done icon.
        val configuredIcon: Drawable? = ViewUtils.getDrawable(context, typedArray.getResourceId(R.styleable.pspdf__StampPicker_pspdf__acceptCustomStampIcon, defaultIcon))
        customStampAcceptIcon = if (configuredIcon == null) {
            ViewUtils.getDrawable(context, defaultIcon, customStampAcceptIconColor)
        } else {
            ViewUtils.tintDrawable(configuredIcon, customStampAcceptIconColor)
        }

        // The typed array must be recycled only after every read, because it cannot be read once
        // recycled.
        typedArray.recycle()
    }
}
