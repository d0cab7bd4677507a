package com.pspdfkit.internal.configuration.theming

import android.content.Context
import androidx.core.content.ContextCompat
import com.pspdfkit.R

/** Theming configuration for contextual toolbars.  */
class ContextualToolbarStyle
/**
 * Creates a style
 *
 * @param context the context
 */(
    val context: Context
) {

    /** Background color of the contextual toolbar.  */
    val backgroundColor: Int

    /** Border color of the contextual toolbar.  */
    val borderColor: Int

    /** Background color of the contextual toolbar’s popup submenus.  */
    val submenuBackgroundColor: Int

    /** Border color of the contextual toolbar’s popup submenus.  */
    val submenuBorderColor: Int

    /** Default color of the contextual toolbar’s icons.  */
    val iconsColor: Int

    /** Color of the activated item of the contextual toolbar.  */
    var iconsColorActivated: Int

    /**
     * Alternate background color of the contextual toolbar, used on items like buttons below the
     * contextual toolbar.
     * Usually, the color should contrast well with [backgroundColor].
     */
    val alternateBackgroundColor: Int

    // All colors are read once here; later theme changes are not picked up.
    init {
        // The theme may be null; PSPDFKit_ContextualToolbar supplies defaults when the theme does
        // not set pspdf__contextualToolbarStyle.
        val contextualToolbarStyle = context.theme?.obtainStyledAttributes(
            null, R.styleable.pspdf__ContextualToolbar,
            R.attr.pspdf__contextualToolbarStyle, R.style.PSPDFKit_ContextualToolbar
        )

        if (contextualToolbarStyle != null) {
            // Border colors reuse their background's fallbacks, matching the else branch where
            // each border equals its background.
            backgroundColor = contextualToolbarStyle.getColor(context,
                R.styleable.pspdf__ContextualToolbar_pspdf__backgroundColor,
                androidx.appcompat.R.attr.colorPrimaryDark,
                R.color.pspdf__color_dark)
            borderColor = contextualToolbarStyle.getColor(context,
                R.styleable.pspdf__ContextualToolbar_pspdf__borderColor,
                androidx.appcompat.R.attr.colorPrimaryDark,
                R.color.pspdf__color_dark)
            submenuBackgroundColor = contextualToolbarStyle.getColor(context,
                R.styleable.pspdf__ContextualToolbar_pspdf__submenuBackgroundColor,
                androidx.appcompat.R.attr.colorPrimary,
                R.color.pspdf__color)
            submenuBorderColor = contextualToolbarStyle.getColor(context,
                R.styleable.pspdf__ContextualToolbar_pspdf__submenuBorderColor,
                androidx.appcompat.R.attr.colorPrimary,
                R.color.pspdf__color)
            // These fallbacks are plain color resources, with no theme attribute in between.
            iconsColor = contextualToolbarStyle.getColor(context,
                R.styleable.pspdf__ContextualToolbar_pspdf__iconsColor,
                R.color.pspdf__color_white)
            iconsColorActivated = contextualToolbarStyle.getColor(context,
                R.styleable.pspdf__ContextualToolbar_pspdf__iconsColorActivated,
                R.color.pspdf__color_white)
            alternateBackgroundColor = contextualToolbarStyle.getColor(context,
                R.styleable.pspdf__ContextualToolbar_pspdf__alternateBackgroundColor,
                R.color.pspdf__gray_10)

            // Recycle after the last read; the array must not be read afterwards.
            contextualToolbarStyle.recycle()
        } else {
            // Without a theme, fixed color resources are used and no app theme colors apply.
            backgroundColor = ContextCompat.getColor(context, R.color.pspdf__color_dark)
            borderColor = backgroundColor
            submenuBackgroundColor = ContextCompat.getColor(context, R.color.pspdf__color)
            submenuBorderColor = submenuBackgroundColor
            iconsColor = ContextCompat.getColor(context, R.color.pspdf__color_white)
            iconsColorActivated = ContextCompat.getColor(context, R.color.pspdf__color_white)
            alternateBackgroundColor = ContextCompat.getColor(context, R.color.pspdf__gray_10)
        }
    }

}
