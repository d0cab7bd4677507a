/*
 * Turns an outline view theme configuration into the two styling objects the bookmark list uses,
 * one for the bottom bar and one for each list item. Both functions only read theme fields, so
 * they can be called in any order and as often as needed.
 */
package com.pspdfkit.internal.ui.bookmarks

import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration
import com.pspdfkit.internal.utilities.ColorUtils

/**
 * Helper that creates [BookmarkListBottomBarStyling] from [OutlineViewThemeConfiguration].
 */
internal fun OutlineViewThemeConfiguration.getBookmarkListBottomBarStyling(showDone: Boolean): BookmarkListBottomBarStyling {
    // The right icon follows showDone: true gives the done icon and false gives the edit icon,
    // while the left icon is always the add icon.
    return BookmarkListBottomBarStyling(
        backgroundColor = bookmarksBarBackgroundColor,
        leftIcon = bookmarksAddIcon,
        rightIcon = if (showDone) bookmarksDoneIcon else bookmarksEditIcon,
        color = bookmarksBarIconColor,
    )
}

/**
 * Helper that creates [BookmarkListItemStyling] from [OutlineViewThemeConfiguration].
 */
internal fun OutlineViewThemeConfiguration.getBookmarkListItemStyling(): BookmarkListItemStyling {
    // The subtitle colour is derived from defaultTextColor through ColorUtils.brightenColor, so
    // changing the theme text colour moves the title and subtitle colours together.
    return BookmarkListItemStyling(
        dragHandleIcon = bookmarksDragHandleIcon,
        titleTextColor = defaultTextColor,
        subTitleTextColor = ColorUtils.brightenColor(defaultTextColor),
        currentPageColor = bookmarksCurrentPageColor,
    )
}
