/*
 * Declares how bookmark list code reads a bookmark's page data: the label and cached text come
 * back at once, while a sized thumbnail and the page text arrive as Maybe.
 */
package com.pspdfkit.internal.bookmarks

import android.graphics.Bitmap
import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.utils.Size
import io.reactivex.rxjava3.core.Maybe

/**
 * Provides necessary methods to retrieve a bookmark's metadata.
 */
internal interface BookmarkMetadata {

    fun getPageLabel(bookmark: Bookmark): String

    fun getPageThumbnail(bookmark: Bookmark, size: Size): Maybe<Bitmap>

    fun getCachedPageText(bookmark: Bookmark): String

    fun getPageText(bookmark: Bookmark): Maybe<String>
}
