package com.pspdfkit.internal.ui.dialog.stamps

import android.graphics.PointF
import com.pspdfkit.annotations.stamps.StampPickerItem

/**
 * The stamp picker's state: the stamps offered, where on which page the stamp goes, and whether
 * the custom stamp creator is open.
 */
internal data class StampData(
    val items: List<StampPickerItem> = emptyList(),
    val touchedPoint: PointF? = null,
    val pageIndex: Int = 0,
    val isCustomCreatorOpen: Boolean = false,
)
