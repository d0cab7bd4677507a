/*
 * Builds the head of the custom stamp editor from state the caller owns. The title field and the
 * colour swatches each write their value into customText or customColor, then rebuild pickerItem
 * through updatePickerItem; the new pickerItem redraws the preview. The swatches stay hidden until
 * componentWidth reports a measured width.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.pspdfkit.annotations.stamps.StampPickerItem
import com.pspdfkit.utils.debugTestTag

/**
 * The head of the stamp creator list: the preview of [pickerItem], the title field, a divider and
 * the colour picker. Each edit rebuilds [pickerItem] from [stampPickerItem] with the current title,
 * subtitle and colour.
 */
@Composable
internal fun StampPickerHeaderItem(
    pickerValues: StampPickerValues,
    density: Density,
    componentWidth: MutableIntState,
    context: Context,
    stampPickerItem: StampPickerItem,
    customColor: MutableIntState,
    customText: MutableState<String>,
    customSubtitle: MutableState<String?>,
    pickerItem: MutableState<StampPickerItem?>,
) {
    // Shared by both editors; it reads all three state holders at call time, so each editor must
    // write its own value first or the item is built from the old one.
    fun updatePickerItem() {
        // Calls the five-argument updatePickerItem, not this local one, as the argument count
        // picks the overload.
        pickerItem.value = updatePickerItem(context, customColor.intValue, customText.value, customSubtitle.value, stampPickerItem)
    }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Made during composition, so the preview follows each change of pickerItem or
        // customSubtitle; with no drawable the image is left out and the rest still shows.
        createStampDrawable(context, customSubtitle.value, pickerItem.value)?.toBitmap()?.let { bitmap ->
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = pickerItem.value?.title,
                modifier = Modifier.padding(pickerValues.verticalPadding),
            )
        }
        BasicTextField(
            value = customText.value,
            onValueChange = {
                customText.value = it
                updatePickerItem()
            },
            singleLine = true,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = pickerValues.horizontalPadding, vertical = pickerValues.verticalPadding)
                .debugTestTag("custom_stamp_title"),
        )
        HorizontalDivider(modifier = Modifier.padding(horizontal = pickerValues.horizontalPadding))
        // defaultColor survives the Int-Long-Int round trip, e.g. -16777216 comes back unchanged,
        // but the picker reads it only on its first composition.
        ColorPickerComposable(
            modifier = Modifier.padding(horizontal = pickerValues.horizontalPadding, vertical = 8.dp),
            colors = ColorPickerHelper.getInstance(context).getColors(),
            onColorSelected = {
                customColor.intValue = it
                updatePickerItem()
            },
            columnCount = NUM_COLUMNS,
            itemPadding = COLOR_PICKER_ITEM_SPACING,
            parentWidth = componentWidth.intValue,
            defaultColor = customColor.intValue.toLong(),
        )
    }
}
