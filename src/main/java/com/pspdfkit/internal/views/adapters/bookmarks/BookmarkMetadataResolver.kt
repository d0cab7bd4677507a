/*
 * Looks up a bookmark's page label, page text and page thumbnail, after pageOf checks that the
 * bookmark's page index exists in the document. A bookmark with no valid page gets an empty string
 * or an empty Maybe. Page text is loaded on the io scheduler and kept per page, so
 * getCachedPageText can return it at once after the first load.
 */
package com.pspdfkit.internal.views.adapters.bookmarks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.internal.bookmarks.BookmarkMetadata
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.ui.drawable.PdfDrawableProvider
import com.pspdfkit.utils.Size
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

/**
 * Resolves a bookmark's page label, page text and page thumbnail from the document. A bookmark
 * without a page, or with a page the document lacks, has none of them.
 */
internal class BookmarkMetadataResolver(
    private val document: InternalPdfDocument,
    private val context: Context,
    private val configuration: PdfConfiguration,
) : BookmarkMetadata {

    /**
     * Page index to page text. It is a concurrent map because loads write it on io threads while
     * getCachedPageText may read it from any thread.
     */
    private val pageTextCache = ConcurrentHashMap<Int, String>()
    private var redactionAnnotationPreviewEnabled = false
    private var drawableProviders: List<PdfDrawableProvider> = emptyList()

    fun setRedactionAnnotationPreviewEnabled(enabled: Boolean) {
        redactionAnnotationPreviewEnabled = enabled
    }

    fun setDrawableProviders(providers: List<PdfDrawableProvider>) {
        drawableProviders = providers
    }

    /**
     * Null when the bookmark has no page index or the index lies outside 0 until pageCount; with 3
     * pages, -1 and 3 both give null.
     */
    private fun pageOf(bookmark: Bookmark): Int? =
        bookmark.pageIndex?.takeIf { it in 0 until document.pageCount }

    override fun getPageLabel(bookmark: Bookmark): String =
        pageOf(bookmark)?.let { document.getPageLabel(it, true) } ?: ""

    /** The stand-in engine does not render: the thumbnail is a blank page of the asked size. */
    override fun getPageThumbnail(bookmark: Bookmark, size: Size): Maybe<Bitmap> {
        // The page is checked before subscription, so an invalid bookmark completes empty and
        // schedules no work.
        if (pageOf(bookmark) == null) return Maybe.empty()
        return Maybe.fromCallable {
            // createBitmap rejects a width or height of 0, and toInt truncates; a 0.4 by 100 size
            // becomes 1 by 100 instead of throwing.
            Bitmap.createBitmap(size.width.toInt().coerceAtLeast(1), size.height.toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                .apply { eraseColor(Color.WHITE) }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * This never loads anything, and stays empty until a getPageText subscription for that page
     * has completed.
     */
    override fun getCachedPageText(bookmark: Bookmark): String =
        pageOf(bookmark)?.let { pageTextCache[it] } ?: ""

    override fun getPageText(bookmark: Bookmark): Maybe<String> {
        val pageIndex = pageOf(bookmark) ?: return Maybe.empty()
        // Nothing loads until the Maybe is subscribed. Two racing loads of an uncached page may
        // both read the text, but getOrPut stores only one result.
        return Maybe.fromCallable { pageTextCache.getOrPut(pageIndex) { document.getPageText(pageIndex) } }
            .subscribeOn(Schedulers.io())
    }
}
