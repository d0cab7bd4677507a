/*
 * Renders the snapping settings as a column of switch rows inside a lazy list item. Each switch
 * reads its value from settingsState.options and, when toggled, passes updateOptions a copy of
 * those options with only that one field changed, so the switches show whatever state the caller
 * sends back. The smart guides row appears only while snapToSelf is on. Turning snapToSelf on also
 * uses coroutineScope to scroll listState, which must belong to the list that hosts this item.
 */
package com.pspdfkit.ui.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.pspdfkit.R
import com.pspdfkit.ui.settings.components.SettingsFieldWithSwitch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun LazyItemScope.SettingsViewItemContent(
    windowPadding: Dp,
    settingsState: SettingsState,
    updateOptions: (SettingsOptions) -> Unit,
    coroutineScope: CoroutineScope,
    listState: LazyListState
) {
    Column(
        modifier = Modifier.padding(vertical = windowPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The copy is taken from the options in this composition, so every other field keeps its
        // current value.
        SettingsFieldWithSwitch(
            isChecked = settingsState.options.snapToPoint,
            labelStringRes = R.string.pspdf__snap_to_point,
            windowPadding = windowPadding,
            onCheckChanged = { isChecked ->
                updateOptions(settingsState.options.copy(snapToPoint = isChecked))
            }
        )

        Spacer(modifier = Modifier.height(24.dp))

        SettingsFieldWithSwitch(
            isChecked = settingsState.options.snapToSelf,
            labelStringRes = R.string.pspdf__snap_to_self,
            windowPadding = windowPadding,
            onCheckChanged = { isChecked ->
                updateOptions(settingsState.options.copy(snapToSelf = isChecked))
                if (isChecked) {
                    // Scroll so that the switch revealed below comes into view.
                    coroutineScope.launch {
                        // Targets the last item in the list, for example index 4 when there are 5
                        // items. The coerceAtLeast(0) call turns -1 into 0 when the list reports
                        // no items.
                        listState.animateScrollToItem((listState.layoutInfo.totalItemsCount - 1).coerceAtLeast(0))
                    }
                }
            }
        )

        // The spacer sits inside the animated block, so the gap above the smart guides row shows
        // and hides together with the row.
        AnimatedVisibility(
            visible = settingsState.options.snapToSelf,
            content = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(24.dp))

                    SettingsFieldWithSwitch(
                        isChecked = settingsState.options.showSmartGuides,
                        labelStringRes = R.string.pspdf__show_smart_guides,
                        windowPadding = windowPadding,
                        onCheckChanged = { isChecked ->
                            updateOptions(settingsState.options.copy(showSmartGuides = isChecked))
                        }
                    )
                }
            })

        // Adds spacing after the last row, whether or not the smart guides row is shown.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
