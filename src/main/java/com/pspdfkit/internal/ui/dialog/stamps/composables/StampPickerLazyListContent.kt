/*
 * Fills a lazy list for the custom stamp editor with two entries: a header item built from the
 * shared picker state, and a column holding date and time switches. The class is itself a function
 * of LazyListScope, so an instance can be passed wherever list content is expected. All editing
 * state arrives as Compose mutable state held by the caller. The switches write to that state, and
 * the header item receives the same objects. Each toggle follows one order: set the flag, then
 * rebuild the subtitle, then rebuild the picker item.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.pspdfkit.R
import com.pspdfkit.annotations.stamps.StampPickerItem
import com.pspdfkit.utils.debugTestTag

/**
 * Holds references to the caller's state instances, so writes made here reach every other reader
 * of those same instances.
 */
internal class StampPickerLazyListContent(
    private val pickerValues: StampPickerValues,
    private val density: Density,
    private val componentWidth: MutableIntState,
    private val context: Context,
    private val stampPickerItem: StampPickerItem,
    private val customColor: MutableIntState,
    private val customText: MutableState<String>,
    private val customSubtitle: MutableState<String?>,
    private val pickerItem: MutableState<StampPickerItem?>,
    private val styling: StampPickerStyling,
    private val isDateChecked: MutableState<Boolean>,
    private val isTimeChecked: MutableState<Boolean>,
) : (LazyListScope) -> Unit {

    /**
     * Adds exactly two items, header first, so the switch column always sits below the header.
     */
    override fun invoke(scope: LazyListScope) {
        scope.apply {
            // The header gets the same customColor, customText, customSubtitle and pickerItem
            // states that the switches write to, so it shows a toggle's result on the next
            // recomposition.
            item {
                StampPickerHeaderItem(
                    pickerValues = pickerValues,
                    density = density,
                    componentWidth = componentWidth,
                    context = context,
                    stampPickerItem = stampPickerItem,
                    customColor = customColor,
                    customText = customText,
                    customSubtitle = customSubtitle,
                    pickerItem = pickerItem,
                )
            }
            // The switch positions come only from isDateChecked and isTimeChecked, so their
            // starting state is whatever the caller stored there.
            item {
                Column(
                    modifier = Modifier.padding(horizontal = PADDING_HORIZONTAL.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = stringResource(id = R.string.pspdf__date_switch))
                        // The flag is stored before getDate runs because getDate is given
                        // isDateChecked.value, not the lambda argument. The subtitle is stored
                        // before updatePickerItem reads customSubtitle.value. Reversing either
                        // step would build the stamp from stale values. Only the checked colors
                        // use styling.primaryColor; the unchecked colors stay at SwitchDefaults.
                        Switch(
                            checked = isDateChecked.value,
                            onCheckedChange = {
                                // Toggling rebuilds the subtitle and the previewed stamp.
                                isDateChecked.value = it
                                customSubtitle.value = getDate(
                                    context, isDateChecked.value, isTimeChecked.value,
                                )
                                pickerItem.value = updatePickerItem(
                                    context,
                                    customColor.intValue,
                                    customText.value,
                                    customSubtitle.value,
                                    stampPickerItem,
                                )
                            },
                            modifier = Modifier.debugTestTag("custom_stamp_date_switch"),
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = Color(styling.primaryColor),
                                checkedTrackColor = Color(styling.primaryColor),
                            ),
                        )
                    }
                    // Same layout as the date row: the label sits at the start and SpaceBetween
                    // pushes the switch to the far edge, with both centered vertically.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = stringResource(id = R.string.pspdf__time_switch))
                        // Mirrors the date switch, but here only isTimeChecked changes. Both flags
                        // still go to getDate, so the subtitle follows the pair of switches, for
                        // example date on and time off.
                        Switch(
                            checked = isTimeChecked.value,
                            onCheckedChange = {
                                isTimeChecked.value = it
                                customSubtitle.value = getDate(
                                    context, isDateChecked.value, isTimeChecked.value,
                                )
                                pickerItem.value = updatePickerItem(
                                    context,
                                    customColor.intValue,
                                    customText.value,
                                    customSubtitle.value,
                                    stampPickerItem,
                                )
                            },
                            modifier = Modifier.debugTestTag("custom_stamp_time_switch"),
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = Color(styling.primaryColor),
                                checkedTrackColor = Color(styling.primaryColor),
                            ),
                        )
                    }
                }
            }
        }
    }
}
