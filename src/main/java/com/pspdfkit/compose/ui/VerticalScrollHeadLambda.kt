package com.pspdfkit.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

import com.pspdfkit.compose.ui.components.DefaultScrollbarHead
import com.pspdfkit.configuration.compose.ScrollbarConfiguration

/**
 * Composable that draws the vertical scroll head element.
 *
 * This is a lambda created from the `scrollbarConfiguration` param of [SingleDocument] function.
 * It provides the scroll head for vertical scrolling, falling back to a default implementation
 * from `DefaultScrollbarHead` if not provided.
 *
 * @param headYDelegate The mutable state receiving the height of the scroll head.
 * @param scrollbarConfiguration The configuration for the scroll bar.
 */
internal fun VerticalScrollHeadLambda(
    headYDelegate: MutableIntState,
    scrollbarConfiguration: ScrollbarConfiguration,
) = @Composable {
    // The size callback is remembered so recompositions reuse one instance; it writes the head's
    // measured height into headYDelegate each time the box's size changes.
    Box(
        modifier = Modifier.onSizeChanged(
            remember {
                { size: IntSize ->
                    headYDelegate.intValue = size.height
                }
            }
        )
    ) {
        // With no custom vertical head, DefaultScrollbarHead is drawn with its default arguments.
        scrollbarConfiguration.verticalScrollHead?.invoke() ?: DefaultScrollbarHead()
    }
}
