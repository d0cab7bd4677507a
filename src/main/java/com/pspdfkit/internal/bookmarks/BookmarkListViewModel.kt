/*
 * Holds the bookmark list's UI state as one BookmarkListState value in a MutableStateFlow, exposed
 * read-only through state. Each setter changes one field with update and copy, and collectors see
 * the new value. setDocument builds the metadata resolver, but only setBookmarkList copies it into
 * the state, so the list must be set after the document for the state to carry a resolver.
 * Drawable providers are kept in a collection and pushed into the current resolver on the main
 * thread each time the providers or the document change.
 */
package com.pspdfkit.internal.bookmarks

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.internal.utilities.threading.safelyDispose
import com.pspdfkit.internal.views.adapters.bookmarks.BookmarkMetadataResolver
import com.pspdfkit.internal.views.drawables.PageObjectProviderCollection
import com.pspdfkit.ui.drawable.PdfDrawableProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class BookmarkListViewModel : ViewModel() {

    /**
     * The providers are kept here rather than in the resolver, so a resolver built later by
     * setDocument still receives them.
     */
    private val drawableProviderCollection = PageObjectProviderCollection<PdfDrawableProvider>()

    /**
     * Internally used UI state of the bookmark list.
     */
    private val _state: MutableStateFlow<BookmarkListState>
    val state: StateFlow<BookmarkListState>

    /**
     * Set of methods for resolving the bookmark's metadata.
     * PDF document must be set via [setDocument].
     */
    private var bookmarkMetadataResolver: BookmarkMetadataResolver? = null

    /**
     * Holds the current one-shot subscription, so the next call can dispose it before it
     * subscribes again.
     */
    private var updateDrawablesDisposable: Disposable? = null

    init {
        _state = MutableStateFlow(BookmarkListState())
        state = _state.asStateFlow()
    }

    fun applyTheme(themeConfiguration: OutlineViewThemeConfiguration) {
        _state.update {
            it.copy(themeConfiguration = themeConfiguration)
        }
    }

    fun updateCurrentPageIndex(pageIndex: Int) {
        _state.update {
            it.copy(pageIndex = pageIndex)
        }
    }

    /**
     * The resolver is read when this is called, so a later setDocument does not reach the state
     * until this runs again.
     */
    fun setBookmarkList(bookmarks: List<Bookmark>) {
        _state.update {
            it.copy(
                bookmarks = bookmarks,
                metadataResolver = bookmarkMetadataResolver,
            )
        }
    }

    fun setShowPageLabels(showPageLabels: Boolean) {
        _state.update {
            it.copy(showPageLabels = showPageLabels)
        }
    }

    fun setAddButtonEnabled (addButtonEnabled: Boolean) {
        _state.update {
            it.copy(addButtonEnabled = addButtonEnabled)
        }
    }

    fun setBookmarkRenamingEnabled(bookmarkRenamingEnabled: Boolean) {
        _state.update {
            it.copy(bookmarkRenamingEnabled = bookmarkRenamingEnabled)
        }
    }

    fun setBookmarkEditingEnabled(bookmarkEditingEnabled: Boolean) {
        _state.update {
            it.copy(bookmarkEditingEnabled = bookmarkEditingEnabled)
        }
    }

    /**
     * Builds a new set and leaves the old state's set untouched; adding page 3 to {1, 3} gives {1,
     * 3} again.
     */
    fun onPageUpdated(page: Int) {
        _state.update {
            val newDirtyPages = it.dirtyPages.toMutableSet().apply {
                add(page)
            }
            it.copy(dirtyPages = newDirtyPages)
        }
    }

    fun updateParentVisibility(visible: Boolean) {
        _state.update {
            it.copy(parentVisible = visible)
        }
    }

    fun onBookmarkAdded(bookmark: Bookmark) {
        _state.update {
            it.copy(bookmark = bookmark)
        }
    }

    /**
     * If either argument is null, the resolver is dropped here, but the state keeps whatever
     * resolver setBookmarkList last copied into it.
     */
    fun setDocument(context: Context, document: InternalPdfDocument?, configuration: PdfConfiguration?) {
        if (document != null && configuration != null) {
            bookmarkMetadataResolver = BookmarkMetadataResolver(document, context, configuration)
            updateMetadataResolverWithDrawables()
        } else {
            bookmarkMetadataResolver = null
        }
    }

    fun addDrawableProvider(drawableProvider: PdfDrawableProvider) {
        drawableProviderCollection.addProvider(drawableProvider)
        updateMetadataResolverWithDrawables()
    }

    fun removeDrawableProvider(drawableProvider: PdfDrawableProvider) {
        drawableProviderCollection.removeProvider(drawableProvider)
        updateMetadataResolverWithDrawables()
    }

    /**
     * Does nothing while there is no resolver, and the value is not stored for a resolver created
     * later by setDocument.
     */
    fun setRedactionAnnotationPreviewEnabled(redactionAnnotationPreviewEnabled: Boolean) {
        bookmarkMetadataResolver?.setRedactionAnnotationPreviewEnabled(redactionAnnotationPreviewEnabled)
    }

    /**
     * Initiate subscription to drawable providers so that the [BookmarkMetadataResolver] can use those items to render page images.
     */
    private fun updateMetadataResolverWithDrawables() {
        // Disposing first means only the latest subscription can deliver providers, so an older,
        // slower one cannot overwrite a newer list.
        updateDrawablesDisposable = safelyDispose(updateDrawablesDisposable)

        // take(1) delivers just the first provider list and then ends. The resolver is read when
        // that list arrives on the main thread, so a resolver that is null at that moment simply
        // gets nothing.
        updateDrawablesDisposable = drawableProviderCollection.observeAllProviders()
            .observeOn(AndroidSchedulers.mainThread())
            .take(1)
            .subscribe { pdfDrawableProviders ->
                bookmarkMetadataResolver?.setDrawableProviders(pdfDrawableProviders)
            }
    }

    companion object {
        /**
         * Ignores modelClass and extras and always returns a new BookmarkListViewModel, so the
         * unchecked cast only fits when this class is requested.
         */
        val Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                @Suppress("UNCHECKED_CAST")
                return BookmarkListViewModel() as T
            }
        }
    }
}
