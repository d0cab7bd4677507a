// Stand-in for the SDK's document model (not served): a document's pages, permissions and annotations.
package com.pspdfkit.document;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.utils.Size;

public interface PdfDocument {
    int getPageCount();

    /** The page size in PDF points; throws for a page index outside the document. */
    @NonNull
    Size getPageSize(int pageIndex);

    boolean hasPermission(@NonNull DocumentPermissions permission);

    @NonNull
    AnnotationProvider getAnnotationProvider();
}
