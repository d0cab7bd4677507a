/*
 * Bundles viewer settings for scrolling, thumbnails, immersive mode, page fit and zoom, nesting
 * PageZoom and ScrollbarConfiguration; every field has a default.
 */
package com.pspdfkit.configuration.compose

import com.pspdfkit.configuration.activity.ThumbnailBarMode
import com.pspdfkit.configuration.page.PageFitMode
import com.pspdfkit.configuration.page.PageScrollDirection
import com.pspdfkit.configuration.page.PageScrollMode

/**
 * Only scrollDirection and thumbnailBarMode are nullable, so callers may pass null for those two
 * settings.
 */
data class SdkConfiguration(
    val scrollDirection: PageScrollDirection? = PageScrollDirection.HORIZONTAL,
    val thumbnailGridEnabled: Boolean = false,
    val thumbnailBarMode: ThumbnailBarMode? = ThumbnailBarMode.THUMBNAIL_BAR_MODE_FLOATING,
    val immersiveMode: Boolean = true,
    val selectedIndex: Int = 0,
    val pageFitMode: PageFitMode = PageFitMode.FIT_TO_SCREEN,
    val pageScrollMode: PageScrollMode = PageScrollMode.PER_PAGE,
    val startZoom: Float = 1.0f,
    val pageZoom: PageZoom = PageZoom(),

    val scrollbarConfiguration: ScrollbarConfiguration = ScrollbarConfiguration()
)
