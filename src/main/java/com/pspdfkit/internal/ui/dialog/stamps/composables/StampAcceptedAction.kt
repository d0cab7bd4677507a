package com.pspdfkit.internal.ui.dialog.stamps.composables

import androidx.compose.runtime.MutableState
import com.pspdfkit.annotations.stamps.StampPickerItem

internal class StampAcceptedAction(
    private val onStampAccepted: (StampPickerItem) -> Unit,
    private val pickerItem: MutableState<StampPickerItem?>,
) : () -> Unit {

    /**
     * Reads pickerItem at call time, so the latest edit is passed; with no item nothing is passed.
     */
    override fun invoke() {
        pickerItem.value?.let { onStampAccepted.invoke(it) }
    }
}
