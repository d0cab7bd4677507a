/*
 * Draws the background shown behind a list row while it is swiped. It uses a delete background
 * with the theme's colour and icon, follows the dismiss state's swipe direction, and is sized to
 * the row height and the full width.
 */
package com.pspdfkit.internal.ui.annotations

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.DismissState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pspdfkit.internal.annotations.AnnotationListValues
import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration
import com.pspdfkit.internal.ui.composables.SwipeDeleteBackground
import com.pspdfkit.internal.ui.composables.SwipeDeleteBackgroundStyling

@Composable
private fun RowScope.SwipeBackgroundContent(
    isItemEditableAndEditing: Boolean,
    dismissState: DismissState,
    theme: OutlineViewThemeConfiguration,
    values: AnnotationListValues
) {
    // When the item is not both editable and being edited, nothing is drawn, so the swipe reveals
    // an empty background.
    if (isItemEditableAndEditing) {
        val direction = dismissState.dismissDirection

        SwipeDeleteBackground(
            direction = direction,
            deleteBackground = theme.bookmarksDeleteBackgroundColor,
            deleteIcon = theme.annotationsDeleteIcon,
            styling = SwipeDeleteBackgroundStyling(),
            modifier = Modifier
                .height(values.listItemHeight)
                .fillMaxWidth()
        )
    }
}
