/*
 * Draws one selectable line of sample text in a given font. Selection changes only the font size,
 * so the chosen font stands out while its style stays the same.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** A row showing [text] in one font; the selected row shows it larger. */
@Composable
internal fun FontItem(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    textStyle: TextStyle,
    selectedTextSize: TextUnit,
    unselectedTextSize: TextUnit,
) {
    // maxLines = 1 keeps each row one line high at either size. Clickable comes before padding, so
    // the whole padded, full-width row takes the tap.
    Text(
        text = text,
        style = textStyle.copy(fontSize = if (isSelected) selectedTextSize else unselectedTextSize),
        maxLines = 1,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    )
}
