/*
 * Lays out custom-stamp colours, which ColorPickerHelper supplies, as a grid of equal circles. The
 * selection lives in saveable state, surviving recreation; each tap writes it, then reports the
 * colour.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pspdfkit.internal.utilities.PresentationUtils
import com.pspdfkit.utils.debugTestTag

/**
 * Colour swatches, [columnCount] to a row; tapping one selects it and reports it. [defaultColor]
 * starts selected. Nothing is drawn until the parent has been measured ([parentWidth] above 0).
 */
@Composable
internal fun ColorPickerComposable(
    modifier: Modifier,
    colors: List<Int>,
    onColorSelected: (Int) -> Unit,
    columnCount: Int,
    itemPadding: Dp,
    parentWidth: Int,
    defaultColor: Long,
) {
    // Read only on first composition, so a later defaultColor does not move the selection. toInt
    // keeps the low 32 bits, e.g. 0xFF000000L becomes Color.BLACK, matching the Int list entries.
    val selectedColor = rememberSaveable { mutableIntStateOf(defaultColor.toInt()) }
    // Comes after the remember call, so the selection is kept through compositions that draw
    // nothing.
    if (parentWidth <= 0) return
    Column(modifier = modifier.fillMaxWidth()) {
        // Rows of columnCount colours, the last one possibly shorter: 4 colours in 3 columns give
        // rows of 3 and 1. columnCount must be positive or chunked throws.
        colors.chunked(columnCount).forEachIndexed { rowIndex, rowColors ->
            Row(modifier = Modifier.fillMaxWidth()) {
                rowColors.forEachIndexed { columnIndex, color ->
                    val isSelected = color == selectedColor.intValue
                    // Padding comes before clipping, so the gap between circles stays empty.
                    // Selection compares colour values, and the test tag numbers the flat list
                    // position, e.g. row 1, column 0 with 3 columns gives 3.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(itemPadding)
                            .aspectRatio(1f)
                            .clip(CircleShape)
                            .background(Color(color))
                            .border(if (isSelected) 3.dp else 0.dp, Color.Gray, CircleShape)
                            .semantics { selected = isSelected }
                            .clickable {
                                selectedColor.intValue = color
                                onColorSelected(color)
                            }
                            .debugTestTag("custom_stamp_color_${rowIndex * columnCount + columnIndex}"),
                    )
                }
                // Pads a short row with empty weighted cells so its circles keep the width of a
                // full row's.
                repeat(columnCount - rowColors.size) { Spacer(modifier = Modifier.weight(1f)) }
            }
        }
    }
}

/** The colours offered to custom stamps. */
internal class ColorPickerHelper private constructor() {

    fun getColors(): List<Int> = PresentationUtils.ANNOTATION_PICKER_DEFAULT_CUSTOM_STAMP_COLORS.toList()

    companion object {
        private val instance = ColorPickerHelper()

        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context): ColorPickerHelper = instance
    }
}
