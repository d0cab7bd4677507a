/*
 * Pairs a zoom factor with the page index it applies to.
 */
package com.pspdfkit.configuration.compose

data class PageZoom(val zoomBy: Float = 1f, val pageIndex: Int = 0)
