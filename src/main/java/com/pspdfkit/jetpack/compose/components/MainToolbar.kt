/*
 * Builds a Compose top app bar whose buttons and overflow menu are driven by the document's menu
 * configuration. The configuration is collected as state from `documentState`. Item IDs marked
 * show-as-action "always" become icon buttons in the bar, and every other ID goes into a dropdown
 * that the more-options button opens. Taps on enabled items in either place are forwarded to the
 * fragment implementation's `onOptionsItemSelectedById`. Once the fragment reports the document as
 * loaded, the configuration is refreshed, which recomputes the action icons.
 */
package com.pspdfkit.jetpack.compose.components

import android.view.MenuItem
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pspdfkit.R
import com.pspdfkit.compose.theme.UiColorScheme
import com.pspdfkit.compose.theme.UiTheme
import com.pspdfkit.compose.theme.uiColors
import com.pspdfkit.internal.jetpack.compose.ComposePdfFragment
import com.pspdfkit.internal.ui.menu.PdfActivityMenu
import com.pspdfkit.internal.ui.menu.PdfActivityMenuConfiguration
import com.pspdfkit.internal.ui.theme.UiTheme
import com.pspdfkit.jetpack.compose.interactors.DocumentState
import com.pspdfkit.jetpack.compose.utilities.ExperimentalPSPDFKitApi
import kotlinx.coroutines.launch

private const val LOG_TAG = "PSPDF.MainToolbar"

/**
 * The main toolbar component. It includes the title of the document and the
 * menu items that are shown as icons in the toolbar.
 *
 * @param modifier Modifier applied to the box that hosts the overflow menu.
 * @param documentState The state of the current document.
 * @param scheme Color scheme for the UI.
 * @param title A composable that displays the given document title.
 * @param navigationIcon A composable that provides the navigation icon.
 * @param actions A composable that provides the actions for the toolbar.
 */
@ExperimentalPSPDFKitApi
@Composable
fun MainToolbar(
    modifier: Modifier = Modifier,
    documentState: DocumentState,
    scheme: UiColorScheme = uiColors,
    title: @Composable ((title: String?) -> Unit)? = null,
    navigationIcon: @Composable (iconTint: Color) -> Unit = {
        IconButton(onClick = { /* No-op */ }) {
        }
    },
    actions: @Composable RowScope.(iconTint: Color) -> Unit = {

    },
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Shared by the overflow button, which toggles it, and by `DropDownBox`, which closes it on
    // dismiss or on item selection.
    var expanded by remember { mutableStateOf(false) }
    // Every new configuration emitted by the state flow recomposes the toolbar and rebuilds
    // `actionIcons`, which is keyed on this value.
    val configuration by documentState.configurationState.collectAsState()
    // Keyed on the document title so a changed title resets the state; a null title becomes an
    // empty string.
    var titleName by remember(documentState.title) {
        mutableStateOf(documentState.title ?: "")
    }

    // With a `Unit` key this runs once per entry into composition. The cast throws
    // `ClassCastException` unless the fragment is a `ComposePdfFragment`.
    LaunchedEffect(Unit) {
        (documentState.fragment as ComposePdfFragment).setOnDocumentLoadedCallback {
            // Launched in the scope remembered by this composable, so a pending refresh is
            // cancelled if the toolbar leaves composition.
            coroutineScope.launch {
                documentState.updateConfiguration()
            }
        }
    }

    // Recomputed only when `configuration` changes; for example, a refresh after document load
    // that adds an "always" item makes a new icon appear.
    var actionIcons by remember(configuration) {
        mutableStateOf(
            getActionMenu(configuration),
        )
    }
    UiTheme(scheme) {
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopEnd,
        ) {
            // Wrapping the content at the top end places the dropdown's anchor at the right edge,
            // so the menu opens near the overflow button.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.TopEnd),
                contentAlignment = Alignment.TopStart,
            ) {
                // The selection callback closes the menu before dispatching the item ID.
                DropDownBox(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    configuration = configuration,
                    onClick = {
                        expanded = false
                        documentState.fragment.implementation.onOptionsItemSelectedById(it)
                    },
                )
            }
        }
        TopAppBar(
            title = {
                if (title != null) {
                    // A caller-supplied title gets `titleName` even when it is empty, and it
                    // ignores the resource flag checked below.
                    title(titleName)
                } else {
                    // Without a custom title, the text is shown only when this boolean resource is
                    // true; otherwise the title slot stays empty.
                    if (context.resources.getBoolean(R.bool.pspdf__display_document_title_in_actionbar)) {
                        Text(
                            text = titleName,
                            color = UiTheme.colors.mainToolbar.textColor
                        )
                    }
                }
            },
            navigationIcon = {
                navigationIcon(Color(configuration.menuItemIconTint))
            },
            actions = {
                actionIcons.forEach { item ->
                    IconButton(
                        onClick = {
                            if (configuration.isMenuItemEnabled(item)) {
                                // Disabled items are still drawn, but tapping them does nothing.
                                documentState.fragment.implementation.onOptionsItemSelectedById(item)
                            }
                        },
                    ) {
                        // The configured alpha replaces the tint colour's alpha, so an alpha of
                        // 0.5 draws the icon at half opacity.
                        Icon(
                            painter = painterResource(configuration.getMenuItemIconId(item)),
                            contentDescription = configuration.getMenuItemTitle(item),
                            tint = Color(configuration.getMenuItemIconTint(item))
                                .copy(alpha = configuration.getMenuItemIconAlpha(item)),
                        )
                    }
                }
                actions(Color(configuration.menuItemIconTint))
                IconButton(
                    onClick = { expanded = !expanded },
                ) {
                    // This button is added unconditionally, so it appears even when no items are
                    // hidden and the menu would be empty.
                    Icon(
                        imageVector = Icons.Default.MoreVert,
                        contentDescription = "Show More Options",
                        tint = UiTheme.colors.mainToolbar.textColor
                    )
                }
            },
            backgroundColor = UiTheme.colors.mainToolbar.backgroundColor,
        )
    }
}

/**
 * Lists the hidden menu items as rows that each show a tinted icon, an 8 dp gap and the item
 * title, all taken from the configuration.
 */
@Composable
private fun DropDownBox(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    configuration: PdfActivityMenuConfiguration,
    onClick: (Int) -> Unit,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = Modifier
            .background(UiTheme.colors.mainToolbar.popup.backgroundColor),
    ) {
        // Recomputed each time the menu content composes rather than remembered.
        val options = getHiddenMenu(configuration)
        for (option in options) {
            DropdownMenuItem(
                onClick = {
                    if (configuration.isMenuItemEnabled(option)) {
                        // A tap on a disabled row skips `onClick`, so the menu also stays open.
                        onClick(option)
                    }
                },
            ) {
                Image(
                    painter = painterResource(configuration.getMenuItemIconId(option)),
                    contentDescription = configuration.getMenuItemTitle(option),
                    alpha = configuration.getMenuItemIconAlpha(option),
                    colorFilter = ColorFilter.tint(Color(configuration.getMenuItemIconTint(option))),
                )
                Spacer(Modifier.width(8.dp))
                // A null title is shown as empty text.
                Text(
                    text = configuration.getMenuItemTitle(option) ?: "",
                    color = UiTheme.colors.mainToolbar.textColor,
                )
            }
        }
    }
}

// Menu items that are always shown as icons in the toolbar.
private fun getActionMenu(configuration: PdfActivityMenu.Configuration): List<Int> {
    // Filtering keeps the order of `defaultMenuItemIds`; for example, IDs [a, b, c] with only b
    // set to "always" give [b].
    return configuration.defaultMenuItemIds.filter {
        configuration.getShowAsAction(it) == MenuItem.SHOW_AS_ACTION_ALWAYS
    }
}

// Menu items that go into the overflow dropdown.
private fun getHiddenMenu(configuration: PdfActivityMenu.Configuration): List<Int> {
    // The exact complement of `getActionMenu`, so each ID lands in exactly one of the two lists;
    // if-room, never and any other show-as-action values all go to the overflow menu.
    return configuration.defaultMenuItemIds.filter {
        configuration.getShowAsAction(it) != MenuItem.SHOW_AS_ACTION_ALWAYS
    }
}
