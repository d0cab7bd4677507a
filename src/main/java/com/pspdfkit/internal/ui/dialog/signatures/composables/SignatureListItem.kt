/*
 * Draws one row of the signature list as a box. The box is tinted light grey with a check mark at
 * its end while the row is checked. A tap and a long press go to separate callbacks, so the owner
 * can pick a signature or toggle checking.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.pspdfkit.signatures.Signature

/** A row of the signature list; a checked row is tinted and marked. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun SignatureListItem(
    signature: Signature,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    checked: Boolean,
    modifier: Modifier,
) {
    // The selected semantics let accessibility services announce the checked state. CenterEnd puts
    // the check mark at the row's trailing end.
    Box(
        modifier = modifier
            .semantics { selected = checked }
            .background(if (checked) Color.LightGray else Color.Transparent)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick),
        contentAlignment = Alignment.CenterEnd,
    ) {
        // The mark exists only in the checked state, so an unchecked row shows just its
        // transparent background.
        if (checked) {
            // The contentDescription is null because the selected semantics already convey the
            // checked state.
            Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.padding(16.dp))
        }
    }
}
