// Stand-in for the PDF engine (not served): the engine's handle of an annotation; id and page are null until it is in a document.
package com.pspdfkit.internal.jni;

import androidx.annotation.Nullable;

public final class NativeAnnotation {
    @Nullable private final Long annotationId;
    @Nullable private final Integer pageIndex;

    public NativeAnnotation(@Nullable Long annotationId, @Nullable Integer pageIndex) {
        this.annotationId = annotationId;
        this.pageIndex = pageIndex;
    }

    @Nullable
    public Long getAnnotationId() {
        return annotationId;
    }

    @Nullable
    public Integer getPageIndex() {
        return pageIndex;
    }
}
