package com.pspdfkit.internal.bookmarks

import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration
import com.pspdfkit.internal.views.adapters.bookmarks.BookmarkMetadataResolver

/**
 * What the bookmark list shows. [dirtyPages] are the pages whose thumbnails must be rendered again;
 * [bookmark] is the bookmark added last.
 */
data class BookmarkListState internal constructor(
    val themeConfiguration: OutlineViewThemeConfiguration? = null,
    val pageIndex: Int = 0,
    val bookmarks: List<Bookmark> = emptyList(),
    internal val metadataResolver: BookmarkMetadataResolver? = null,
    val showPageLabels: Boolean = false,
    val addButtonEnabled: Boolean = false,
    val bookmarkRenamingEnabled: Boolean = false,
    val bookmarkEditingEnabled: Boolean = false,
    val dirtyPages: MutableSet<Int> = mutableSetOf(),
    val parentVisible: Boolean = false,
    val bookmark: Bookmark? = null,
)
