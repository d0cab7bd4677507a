/*
 * A Compose row that pairs a string-resource label with a switch; its state comes only from the
 * caller's isChecked and onCheckChanged. The whole row is the toggleable element with the switch
 * role. A tap anywhere on it therefore calls onCheckChanged with the negated value, and
 * accessibility services announce the row as one switch.
 */
package com.pspdfkit.ui.settings.components

import androidx.annotation.StringRes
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

/** A settings row: the label at the start, its switch at the end; tapping the row toggles it. */
@Composable
internal fun SettingsFieldWithSwitch(
    isChecked: Boolean,
    @StringRes labelStringRes: Int,
    windowPadding: Dp,
    onCheckChanged: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = isChecked, role = Role.Switch, onValueChange = onCheckChanged)
            .padding(horizontal = windowPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(labelStringRes))
        // With onCheckedChange null the switch takes no input of its own, so the row's toggle is
        // the only one and the switch only shows the state.
        Switch(checked = isChecked, onCheckedChange = null)
    }
}
