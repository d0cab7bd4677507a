/*
 * Loads the bookmark list dimension resources and converts them from pixels into Compose units for
 * the given density. Sizes become dp values and font sizes become sp values. All of them are
 * computed eagerly when the object is built, so they do not follow any later change to the
 * context's resources or the density.
 */
package com.pspdfkit.internal.ui.bookmarks

import android.content.Context
import androidx.compose.ui.unit.Density
import com.pspdfkit.R
import com.pspdfkit.internal.utilities.pxToDp
import com.pspdfkit.internal.utilities.pxToSp

/**
 * getDimension returns pixel values already scaled for the device, and each value is turned back
 * into a density-independent unit through the passed density.
 */
internal class BookmarkListValues(context: Context, density: Density) {
    val pageImageHeight = pxToDp(context.resources.getDimension(R.dimen.pspdf__bookmark_page_image_height), density)
    val pageImageWidth = pxToDp(context.resources.getDimension(R.dimen.pspdf__bookmark_page_image_width), density)
    val bottomBarHeight = pxToDp(context.resources.getDimension(R.dimen.pspdf__bookmark_bottom_bar_height), density)
    val bottomBarElevation = pxToDp(context.resources.getDimension(R.dimen.pspdf__bookmark_bottom_bar_elevation), density)
    val itemHorizontalPadding = pxToDp(context.resources.getDimension(R.dimen.pspdf__bookmark_item_horizontal_padding), density)
    val itemVerticalPadding = pxToDp(context.resources.getDimension(R.dimen.pspdf__bookmark_item_vertical_padding), density)
    val itemMinHeight = pxToDp(context.resources.getDimension(R.dimen.pspdf__bookmark_item_min_height), density)
    val itemElevation = pxToDp(context.resources.getDimension(R.dimen.pspdf__bookmark_item_elevation), density)
    val itemSmallPadding = pxToDp(context.resources.getDimension(R.dimen.pspdf__bookmark_item_small_padding), density)
    /**
     * Font sizes go through pxToSp rather than pxToDp, so they come out in sp units for text.
     */
    val itemTitleFontSize = pxToSp(context.resources.getDimension(R.dimen.pspdf__bookmark_item_title_font_size), density)
    val itemSubTitleFontSize = pxToSp(context.resources.getDimension(R.dimen.pspdf__bookmark_item_subtitle_font_size), density)
    /**
     * The item height is the page image height plus the vertical padding counted twice, once above
     * and once below. For example, a 40dp image with 8dp padding gives 56dp.
     */
    val bookmarkItemHeight = pageImageHeight + itemVerticalPadding + itemVerticalPadding
}
