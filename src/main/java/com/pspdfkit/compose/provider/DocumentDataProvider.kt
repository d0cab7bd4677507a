package com.pspdfkit.compose.provider

import android.graphics.Bitmap
import com.pspdfkit.utils.Size

/**
 * Supplies page count, sizes and rendered bitmaps; getBitmap reports its result through the
 * callback, which may receive null.
 */
interface DocumentDataProvider {

    val title: String

    /**
     * The number of pages in the document
     */
    val pageCount: Int

    /**
     * A unique identifier for the document
     */
    val uid: String

    /**
     * Get the page size for the given page index
     */
    fun getPageSize(pageIndex: Int): Size

    /**
     * Fetch the page as bitmap and call [callback] with the result
     */
    fun getBitmap(pageIndex: Int, callback: (Bitmap?) -> Unit)
}
