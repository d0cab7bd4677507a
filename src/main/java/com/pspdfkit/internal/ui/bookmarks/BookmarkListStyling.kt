package com.pspdfkit.internal.ui.bookmarks

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/** Colours and icons of the bookmark list's bottom bar. */
internal data class BookmarkListBottomBarStyling(
    @ColorInt val backgroundColor: Int,
    @DrawableRes val leftIcon: Int,
    @DrawableRes val rightIcon: Int,
    @ColorInt val color: Int,
)

/** Colours and the drag handle of a bookmark row. */
internal data class BookmarkListItemStyling(
    @DrawableRes val dragHandleIcon: Int,
    @ColorInt val titleTextColor: Int,
    @ColorInt val subTitleTextColor: Int,
    @ColorInt val currentPageColor: Int,
)
