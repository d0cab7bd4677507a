@file:JvmName("StampPickerHelper")

package com.pspdfkit.internal.ui.dialog.stamps.composables

import android.content.Context
import com.pspdfkit.annotations.stamps.PredefinedStampType
import com.pspdfkit.annotations.stamps.StampPickerItem
import com.pspdfkit.internal.annotations.drawing.StampDrawable
import com.pspdfkit.internal.utilities.LocalizationUtils
import com.pspdfkit.internal.utilities.ViewUtils

/**
 * Helper function that calculates the block width dimensions for the stamps grid.
 *
 * @param containerWidth The width of the container.
 */
internal fun calculateBlockWidthDimension(containerWidth: Int): Int = (containerWidth - 5 * 2) / 5 - 2 * 5

/**
 * Returns null when item is null. The drawable's intrinsic size is the sorted bounding box
 * converted with dpToPx.
 */
internal fun createStampDrawable(context: Context, title: String?, item: StampPickerItem?): StampDrawable? {
    return item?.let {
        val stampAnnotation = item.createStampAnnotation(0)
        // The title argument becomes the annotation's subtitle and replaces any subtitle the item
        // set.
        stampAnnotation.subtitle = title

        val stampDrawable = StampDrawable(context, stampAnnotation)
        val bbox = stampAnnotation.boundingBox
        // Sorting first keeps width() and height() non-negative for PDF rects whose top lies below
        // bottom.
        bbox.sort()
        val widthPx = ViewUtils.dpToPx(context, bbox.width()).toInt()
        val heightPx = ViewUtils.dpToPx(context, bbox.height()).toInt()
        stampDrawable.setIntrinsicSize(widthPx, heightPx)

        stampDrawable
    }
}

/**
 * Helper method to update generated stamp picker.
 *
 * @param context The context.
 * @param color The text color.
 * @param customText The title of the new stamp.
 * @param subtitle The subtitle of the new stamp.
 * @param originalPickerItem The pre-existing picker item whose size is used.
 * @return The new custom picker item with the given title, subtitle and text color, or `null` if there is no original item.
 */
internal fun updatePickerItem(context: Context, color: Int, customText: String, subtitle: String?, originalPickerItem: StampPickerItem?): StampPickerItem? {
    return originalPickerItem?.let {
        // This always builds a CUSTOM stamp. Only the size comes from the original item; text and
        // color come from the arguments.
        StampPickerItem.fromPredefinedType(context, PredefinedStampType.CUSTOM).withTitle(customText).withSubtitle(subtitle)
            .withSize(originalPickerItem.defaultPdfWidth, originalPickerItem.defaultPdfHeight).withTextColor(color).build()
    }
}

/**
 * Returns null when neither flag is set. With both flags set, it returns the combined date and
 * time.
 */
internal fun getDate(context: Context, showDate: Boolean, showTime: Boolean): String? = when {
    !showDate && !showTime -> null
    showDate && !showTime -> LocalizationUtils.getLocalizedDate(context)
    !showDate && showTime -> LocalizationUtils.getLocalizedTime(context)
    else -> LocalizationUtils.getLocalizedDateTime(context)
}

/** Today's date, as the date switch shows it. */
internal fun getCurrentDate(context: Context): String = LocalizationUtils.getLocalizedDate(context)

/** The time now, as the time switch shows it. */
internal fun getCurrentTime(context: Context): String = LocalizationUtils.getLocalizedTime(context)
