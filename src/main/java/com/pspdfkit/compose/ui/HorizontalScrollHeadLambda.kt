package com.pspdfkit.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged

import com.pspdfkit.compose.ui.components.DefaultScrollbarHead
import com.pspdfkit.configuration.compose.ScrollbarConfiguration

/**
 * Composable that draws the horizontal scroll head element.
 *
 * This is a lambda created from the `scrollbarConfiguration` param of [SingleDocument] function.
 * It provides the scroll head for horizontal scrolling, falling back to a default implementation
 * from [DefaultScrollbarHead] if not provided.
 *
 * @param headXDelegate The mutable state receiving the width of the scroll head.
 * @param scrollbarConfiguration The configuration for the scroll bar.
 */
internal fun HorizontalScrollHeadLambda(
    headXDelegate: MutableIntState,
    scrollbarConfiguration: ScrollbarConfiguration,
) = @Composable {
    // Only the head's width is reported, through HeadXSizeLambda; remember keeps one callback
    // instance across recompositions.
    Box(
        modifier = Modifier.onSizeChanged(remember { HeadXSizeLambda(headXDelegate) })
    ) {
        // With no custom horizontal head, DefaultScrollbarHead is drawn with false, unlike the
        // vertical head.
        scrollbarConfiguration.horizontalScrollHead?.invoke() ?: DefaultScrollbarHead(false)
    }
}
