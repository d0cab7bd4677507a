// Stand-in for the PDF SDK's document model (the SDK itself is not served): a named page mark.
package com.pspdfkit.bookmarks;

import androidx.annotation.Nullable;

public class Bookmark {
    @Nullable private final String name;
    @Nullable private final Integer pageIndex;

    public Bookmark(@Nullable String name, @Nullable Integer pageIndex) {
        this.name = name;
        this.pageIndex = pageIndex;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public Integer getPageIndex() {
        return pageIndex;
    }
}
