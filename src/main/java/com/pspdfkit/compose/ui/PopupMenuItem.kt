package com.pspdfkit.compose.ui

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable

/**
 * An item in a [PopupMenu]: its text and what a click on it does.
 */
interface PopupMenuItem {
    val text: String
    val action: () -> Unit
}

/**
 * The label of a [PopupMenuItem], in the current content colour.
 */
@Composable
internal fun PopupMenuItemLabel(item: PopupMenuItem) {
    Text(text = item.text)
}

/**
 * The label of the button that closes the drop-down and goes back to the menu row.
 */
@Composable
internal fun PopupMenuDismissLabel() {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
}
