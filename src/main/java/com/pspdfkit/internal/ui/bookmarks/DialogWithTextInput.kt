/*
 * Shows a Material alert dialog with a title, one editable text field seeded from defaultText, and
 * two text buttons. The field's value lives in local remembered state and reaches the caller only
 * through onPositiveClick. The negative button and dismissal invoke their callbacks without the
 * text. A preview renders the dialog with fixed sample strings.
 */
package com.pspdfkit.internal.ui.bookmarks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

@Composable
internal fun DialogWithTextInput(
    title: String,
    defaultText: String,
    positiveText: String,
    negativeText: String,
    onPositiveClick: (String) -> Unit,
    onNegativeClick: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember has no key, so a new defaultText passed on recomposition does not reset the field,
    // and edits survive recomposition while the dialog stays shown.
    var text by remember { mutableStateOf(defaultText) }

    AlertDialog(
        onDismissRequest = onDismissRequest,
        buttons = {
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // The Box's CenterEnd alignment pushes this row to the right edge, with the
                // negative button placed before the positive one.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    TextButton(onClick = { onNegativeClick() }) {
                        Text(negativeText)
                    }
                    // Passes the text as currently edited, which may be empty.
                    TextButton(onClick = { onPositiveClick(text) }) {
                        Text(positiveText)
                    }
                }
            }
        },
        modifier = modifier,
        title = {
            Text(title)
        },
        text = {
            TextField(
                value = text,
                onValueChange = { text = it },
                colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.White)
            )
        }
    )
}

@Preview
@Composable
fun DialogWithTextInputPreview() {
    // Arguments map by position to title, defaultText, positiveText, negativeText, then the three
    // no-op callbacks.
    DialogWithTextInput(
        "A title",
        "Some text",
        "Ok",
        "Cancel",
        {},
        {},
        {}
    )
}
