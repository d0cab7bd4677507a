/*
 * Reads the activity overlay style from the context's theme once, during construction, and keeps
 * the resolved title text color, with a white color resource passed for the case where the style
 * does not set it.
 */
package com.pspdfkit.internal.configuration.theming

import android.content.Context
import com.pspdfkit.R

internal class ActivityOverlayStyle(
    val context: Context
) {

    /** Color of the activity title text.  */
    val activityTitleTextColor: Int

    init {
        val overlayStyle = context.theme.obtainStyledAttributes(
            null,
            R.styleable.pspdf__PdfActivityOverlay,
            R.attr.pspdf__PdfActivityOverlayStyle,
            0
        )

        activityTitleTextColor = overlayStyle.getColor(
            context, R.styleable.pspdf__PdfActivityOverlay_pspdf__activityTitleOverlayColor,
            R.color.pspdf__color_white
        )

        // The styled attributes are recycled right after the only read, so they must not be used
        // again afterward.
        overlayStyle.recycle()
    }
}
