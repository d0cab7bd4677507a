// Stand-in for Material 2's AlertDialog with a buttons slot (the served JVM build's dialog window
// does not run on Android): hands on to Material 3's AlertDialog.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    buttons: @Composable () -> Unit,
    modifier: Modifier,
    title: (@Composable () -> Unit)?,
    text: (@Composable () -> Unit)?,
) {
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = buttons,
        modifier = modifier,
        title = title,
        text = text,
    )
}
