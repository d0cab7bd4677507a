package com.pspdfkit.internal.configuration.theming

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/** Colours and icons of the outline view's bookmark and annotation lists. */
data class OutlineViewThemeConfiguration(
    @ColorInt val defaultTextColor: Int,
    @ColorInt val bookmarksBarBackgroundColor: Int,
    @ColorInt val bookmarksBarIconColor: Int,
    @ColorInt val bookmarksCurrentPageColor: Int,
    @ColorInt val bookmarksDeleteBackgroundColor: Int,
    @DrawableRes val bookmarksAddIcon: Int,
    @DrawableRes val bookmarksEditIcon: Int,
    @DrawableRes val bookmarksDoneIcon: Int,
    @DrawableRes val bookmarksDragHandleIcon: Int,
    @DrawableRes val annotationsDeleteIcon: Int,
)
