// Stand-in for Material 2's drop-down menu, whose JVM build needs the desktop window code: hands on to Material 3.
package androidx.compose.material

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    androidx.compose.material3.DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        content = content,
    )
}

@Composable
fun DropdownMenuItem(
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // Content goes in Material 3's text slot, so Material 3's padding and text style apply, not
    // Material 2's.
    androidx.compose.material3.DropdownMenuItem(
        text = { Row(verticalAlignment = Alignment.CenterVertically, content = content) },
        onClick = onClick,
    )
}
