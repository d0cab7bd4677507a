/*
 * Draws the background shown behind a list row while it is being swiped away. The swipe direction
 * picks a target colour, and that colour is animated. A delete icon sits at the end of a padded,
 * full-width box. The padding comes from the styling object.
 */
package com.pspdfkit.internal.ui.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DismissDirection
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.ContextCompat
import com.pspdfkit.R

/**
 * Common swipe to delete background that changes it's color based on current directions.
 */
@Composable
internal fun SwipeDeleteBackground(
    direction: DismissDirection?,
    deleteBackground: Int,
    deleteIcon: Int,
    styling: SwipeDeleteBackgroundStyling,
    modifier: Modifier,
) {
    // Only EndToStart selects the delete colour. A null direction, meaning no swipe, and
    // StartToEnd both fall back to white. animateColorAsState fades between the two colours
    // instead of switching at once.
    val color by animateColorAsState(
        targetValue = when (direction) {
            // deleteBackground is an ARGB colour int, such as the one returned by
            // ContextCompat.getColor, and is wrapped into a Compose Color.
            DismissDirection.EndToStart -> Color(deleteBackground)
            else -> Color.White
        },
        label = "swipe_to_delete_background",
    )
    // CenterEnd alignment pins the icon to the trailing edge, which is the side uncovered by an
    // end-to-start swipe.
    Box(
        modifier
            .fillMaxWidth()
            .background(color)
            .padding(
                start = styling.itemHorizontalPadding,
                top = styling.itemVerticalPadding,
                end = styling.itemHorizontalPadding,
                bottom = styling.itemVerticalPadding,
            ),
        contentAlignment = Alignment.CenterEnd,
    ) {
        // A null contentDescription marks the icon as decorative for accessibility. The white tint
        // contrasts with the coloured swipe background.
        Icon(
            painter = painterResource(deleteIcon),
            contentDescription = null,
            tint = Color.White,
        )
    }
}

/**
 * The preview renders the active end-to-start state, using the red colour resource and default
 * styling.
 */
@Preview
@Composable
fun SwipeDeleteBackgroundPreview() {
    SwipeDeleteBackground(
        direction = DismissDirection.EndToStart,
        deleteBackground = ContextCompat.getColor(LocalContext.current, R.color.pspdf__red),
        deleteIcon = R.drawable.pspdf__ic_delete,
        styling = SwipeDeleteBackgroundStyling(),
        modifier = Modifier,
    )
}
