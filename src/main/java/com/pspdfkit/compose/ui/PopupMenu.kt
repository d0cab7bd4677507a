package com.pspdfkit.compose.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

/**
 * Renders a popup menu with customizable appearance.
 *
 * @param popupMenuState The state of the popup menu, containing the menu items, offset, and visibility.
 * @param appearance The appearance configuration for the popup menu, including colors, elevation,
 * shape, container padding, and animation duration. Defaults to [PopupMenuAppearance.default].
 * @param onDismiss A callback that is invoked when the menu is dismissed, either by selecting an item
 * or tapping outside the menu. Defaults to an empty lambda.
 *
 * Example usage:
 * ```
 * PopupMenu(
 *     popupMenuState = popupMenuState,
 *     appearance = PopupMenuAppearance.default(),
 *     onDismiss = { /* Handle dismissal */ }
 * )
 * ```
 */
@Composable
fun PopupMenu(
    popupMenuState: PopupMenuState,
    appearance: PopupMenuAppearance = PopupMenuAppearance.default(),
    onDismiss: () -> Unit = {},
) {
    val showPopup = popupMenuState.showPopup
    val offset = popupMenuState.offset
    val items = popupMenuState.items
    val elevation = appearance.elevation
    val colors = appearance.colors
    val animationDuration = appearance.animationDuration
    var showDropDown by remember { mutableStateOf(false) }
    var overflowItemCount by remember { mutableIntStateOf(0) }
    var menuAnchor by remember { mutableStateOf(IntOffset.Zero) }
    // Keep a copy of the items here so that we can properly animate them.
    var updatedItems by remember { mutableStateOf(items) }
    var popupAnchor by remember { mutableStateOf(offset) }

    // Anchor and items are copied only while shown. Once hidden, the last values stay, so the
    // fading popup keeps its position and content.
    if (showPopup) {
        popupAnchor = offset
        updatedItems = items
    }

    // The padding leaves room inside the popup for the shadow drawn around the shaped box, with
    // the most room below. For elevation 4.dp this is 8.dp at start and end, 4.dp on top and 16.dp
    // at the bottom.
    val shadow = Modifier
        .padding(
            start = elevation * 2,
            top = elevation,
            end = elevation * 2,
            bottom = elevation * 4,
        )
        .shadow(
            elevation = elevation,
            shape = appearance.shape,
        )
    val backgroundColor = colors.backgroundColor
    val foregroundColor = colors.foregroundColor

    // This popup is hidden whenever the drop-down is open, so only one of the two shows at a time.
    AnimatedPopup(
        expanded = showPopup && !showDropDown,
        properties = PopupProperties(clippingEnabled = false),
        popupPositionProvider = MenuPositionProvider(
            offset = popupAnchor,
            setDropDownAnchor = { menuAnchor = it },
        ),
        enter = fadeIn(animationSpec = tween(animationDuration)),
        exit = fadeOut(animationSpec = tween(animationDuration)),
        onDismiss = remember(onDismiss) { { onDismiss() } },
    ) {
        Box(
            modifier = shadow
                .background(
                    color = backgroundColor,
                    shape = appearance.shape,
                )
                .padding(
                    start = appearance.containerHorizontalPadding,
                    end = appearance.containerHorizontalPadding,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The items that fit in one row, in order; the rest go behind the "more" button into
            // the drop-down, which lists the last overflowItemCount items.
            Layout(
                content = {
                    updatedItems.forEach {
                        TextButton(
                            onClick = {
                                onDismiss()
                                it.action()
                            },
                        ) {
                            CompositionLocalProvider(LocalContentColor provides foregroundColor) {
                                PopupMenuItemLabel(it)
                            }
                        }
                    }
                    TextButton(onClick = remember { { showDropDown = true } }) {
                        CompositionLocalProvider(LocalContentColor provides foregroundColor) {
                            Icon(imageVector = Icons.Default.MoreVert, contentDescription = "More")
                        }
                    }
                },
            ) { measurables, constraints ->
                val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
                val itemPlaceables = placeables.dropLast(1)
                val more = placeables.last()
                var fitting = itemPlaceables.size
                if (itemPlaceables.sumOf { it.width } > constraints.maxWidth) {
                    var width = more.width
                    fitting = 0
                    while (width + itemPlaceables[fitting].width <= constraints.maxWidth) {
                        width += itemPlaceables[fitting].width
                        fitting++
                    }
                }
                overflowItemCount = itemPlaceables.size - fitting
                val shown = itemPlaceables.take(fitting) + if (overflowItemCount > 0) listOf(more) else listOf()
                layout(shown.sumOf { it.width }, shown.maxOfOrNull { it.height } ?: 0) {
                    var x = 0
                    shown.forEach {
                        it.placeRelative(x, 0)
                        x += it.width
                    }
                }
            }
        }
    }

    // The drop-down is placed from menuAnchor, the position last reported when the first popup was
    // laid out.
    AnimatedPopup(
        expanded = showDropDown,
        popupPositionProvider = DropDownPositionProvider(menuAnchor),
        onDismiss = remember(onDismiss) {
            {
                // A dismiss request from outside notifies the caller and also closes the
                // drop-down, so it does not reopen on the next recomposition.
                onDismiss()
                showDropDown = false
            }
        },
        enter = expandVertically(animationSpec = tween(animationDuration), expandFrom = Alignment.Top) + fadeIn(animationSpec = tween(animationDuration)),
        exit = shrinkVertically(animationSpec = tween(animationDuration), shrinkTowards = Alignment.Top) + fadeOut(animationSpec = tween(animationDuration)),
    ) {
        Box(
            modifier = shadow
                .background(
                    color = backgroundColor,
                    shape = appearance.shape,
                )
                .padding(
                    start = appearance.containerHorizontalPadding,
                    end = appearance.containerHorizontalPadding,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Only the last overflowItemCount items are listed. With 5 items and a count of 2,
                // items 4 and 5 show. At 0 only the dismiss button remains, and a count above the
                // list size lists every item.
                updatedItems.takeLast(overflowItemCount).forEach {
                    // The caller's onDismiss runs before the item's own action, then the drop-down
                    // closes.
                    TextButton(
                        onClick = {
                            onDismiss()
                            it.action()
                            showDropDown = false
                        },
                        modifier = Modifier.widthIn(min = 1.dp).align(Alignment.Start),
                    ) {
                        // Providing the color inside the button overrides the content color the
                        // button sets for its label.
                        CompositionLocalProvider(LocalContentColor provides foregroundColor) {
                            PopupMenuItemLabel(it)
                        }
                    }
                }
                // This closes the drop-down without calling onDismiss. If showPopup is still true,
                // the first popup shows again.
                TextButton(
                    onClick = remember { { showDropDown = false } },
                    modifier = Modifier.widthIn(min = 1.dp).align(Alignment.Start),
                ) {
                    CompositionLocalProvider(LocalContentColor provides foregroundColor) {
                        PopupMenuDismissLabel()
                    }
                }
            }
        }
    }
}

/**
 * Shows a [Popup] whose content is animated in and out with [AnimatedVisibility].
 *
 * @param modifier The modifier to be applied to the animated content.
 * @param properties The properties for configuring the popup's behavior.
 * @param expanded Whether the popup is currently showing or not.
 * @param popupPositionProvider The logic for positioning the popup relative to its anchor.
 * @param onDismiss Called when the user requests to dismiss the popup.
 * @param enter The animation to use for when the menu is expanding.
 * @param exit The animation to use for when the menu is shrinking.
 * @param content The content to be displayed in the popup.
 */
@Composable
fun AnimatedPopup(
    modifier: Modifier = Modifier,
    properties: PopupProperties = PopupProperties(),
    expanded: Boolean,
    popupPositionProvider: PopupPositionProvider,
    onDismiss: (() -> Unit)? = null,
    enter: EnterTransition = fadeIn(),
    exit: ExitTransition = fadeOut(),
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // Keep the popup in the composition until the exit animation has finished.
    val transitionState = remember { MutableTransitionState(false) }
    // The state starts hidden, so the first time expanded is true the content runs its enter
    // animation instead of appearing at once.
    transitionState.targetState = expanded

    // The popup stays composed while either state is true or a transition is still running, so it
    // is removed only once the exit animation has settled at hidden.
    if (transitionState.currentState || transitionState.targetState || !transitionState.isIdle) {
        Popup(
            popupPositionProvider = popupPositionProvider,
            onDismissRequest = onDismiss,
            properties = properties,
        ) {
            AnimatedVisibility(
                visibleState = transitionState,
                modifier = modifier,
                enter = enter,
                exit = exit,
                content = content,
            )
        }
    }
}
