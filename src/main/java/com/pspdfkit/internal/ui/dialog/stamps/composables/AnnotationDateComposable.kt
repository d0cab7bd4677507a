/*
 * Draws a labelled on/off row whose state belongs to the caller: the row shows isChecked and hands
 * each toggle to onCheckedChange, so it moves only when the caller passes the new value back.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/** A row with [label] at the start and its switch at the end; tapping the row toggles it. */
@Composable
internal fun AnnotationDateComposable(label: String, isChecked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = isChecked, role = Role.Switch, onValueChange = onCheckedChange)
            .padding(horizontal = PADDING_HORIZONTAL.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label)
        // With a null callback the switch only displays the state; taps go to the row's
        // toggleable, so each toggle is reported once.
        Switch(checked = isChecked, onCheckedChange = null)
    }
}
