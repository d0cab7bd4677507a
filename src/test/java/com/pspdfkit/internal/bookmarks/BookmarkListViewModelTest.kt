/*
 * Robolectric tests that feed a document, bookmark lists and page events into a bookmark list view
 * model and read back the single state value it publishes. That state carries the bookmarks, the
 * current page, the editing flag, a metadata resolver tied to the current document, and the set of
 * dirty pages.
 */
package com.pspdfkit.internal.bookmarks

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.DocumentPermissions
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.utils.Size
import java.util.EnumSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bookmark list view model publishes each change and resolves bookmark metadata. */
@RunWith(RobolectricTestRunner::class)
class BookmarkListViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val viewModel = BookmarkListViewModel()

    @Test
    fun bookmarksAreListedWithTheirPageMetadata() {
        // The document has two pages, so the bookmark on page index 9 points past its end.
        val document = InternalPdfDocument(listOf(listOf(Size(612f, 792f), Size(612f, 792f))), EnumSet.allOf(DocumentPermissions::class.java), false)
        document.setPageText(1, "Pump data")
        val configuration = PdfConfiguration.Builder().build()
        viewModel.setDocument(context, document, configuration)
        val pump = Bookmark("Pump", 1)
        viewModel.setBookmarkList(listOf(pump, Bookmark("Nowhere", 9)))
        viewModel.updateCurrentPageIndex(1)
        viewModel.setBookmarkEditingEnabled(true)

        val state = viewModel.state.value
        assertEquals(2, state.bookmarks.size)
        assertEquals(1, state.pageIndex)
        assertTrue(state.bookmarkEditingEnabled)
        val resolver = state.metadataResolver!!
        // The label is the one-based page number, so index 1 gives 2. The page text is fetched,
        // then also served from the cache, and the thumbnail keeps the requested width of 40.
        assertEquals("2", resolver.getPageLabel(pump))
        assertEquals("Pump data", resolver.getPageText(pump).blockingGet())
        assertEquals("Pump data", resolver.getCachedPageText(pump))
        assertEquals(40, resolver.getPageThumbnail(pump, Size(40f, 60f)).blockingGet()!!.width)
        // A bookmark beyond the page count yields null text rather than an error.
        assertNull(resolver.getPageText(state.bookmarks[1]).blockingGet())

        // Without a document, the next published state carries no resolver.
        viewModel.setDocument(context, null, configuration)
        viewModel.setBookmarkList(listOf(pump))
        assertNull(viewModel.state.value.metadataResolver)
    }

    @Test
    fun updatedPageIsPublishedAsANewState() {
        val before = viewModel.state.value
        viewModel.onPageUpdated(3)
        assertNotEquals(before, viewModel.state.value)
        // The updated page index is recorded in dirtyPages of a new state that is not equal to the
        // previous one.
        assertEquals(setOf(3), viewModel.state.value.dirtyPages)
    }
}
