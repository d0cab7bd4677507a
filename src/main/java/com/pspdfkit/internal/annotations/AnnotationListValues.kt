/*
 * Reads the annotation list's dimension resources once and converts their pixel values with the
 * given density: text sizes to sp, all other sizes to dp.
 */
package com.pspdfkit.internal.annotations

import android.content.Context
import androidx.compose.ui.unit.Density
import com.pspdfkit.R
import com.pspdfkit.internal.utilities.pxToDp
import com.pspdfkit.internal.utilities.pxToSp

/**
 * Every value is a fixed val set at construction, so later changes to density or resources are not
 * reflected in an existing instance.
 */
internal class AnnotationListValues(context: Context, density: Density) {

    val listItemHeight = context.resources.getDimension(R.dimen.pspdf__annotation_list_item_height).pxToDp(density)

    val bottomBarHeight = context.resources.getDimension(R.dimen.pspdf__annotation_list_bottom_bar_height).pxToDp(density)
    val bottomBarElevation = context.resources.getDimension(R.dimen.pspdf__annotation_list_bottom_bar_elevation).pxToDp(density)

    /**
     * Converted with pxToSp, unlike the spacing values, because it is a text size.
     */
    val itemTextSize = context.resources.getDimension(R.dimen.pspdf__annotation_list_item_title_text_size).pxToSp(density)
    val itemPadding = context.resources.getDimension(R.dimen.pspdf__annotation_list_item_padding).pxToDp(density)

    val footerPadding = context.resources.getDimension(R.dimen.pspdf__annotation_list_footer_padding).pxToDp(density)
    val headerTextSize = context.resources.getDimension(R.dimen.pspdf__annotation_list_header_text_size).pxToSp(density)
}
