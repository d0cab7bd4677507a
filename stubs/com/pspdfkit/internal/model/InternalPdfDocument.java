// Stand-in for the SDK's document model (not served): a document of one or more sources whose pages, permissions and annotations are held in memory.
package com.pspdfkit.internal.model;

import androidx.annotation.NonNull;

import com.pspdfkit.document.DocumentPermissions;
import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.annotations.AnnotationProviderImpl;
import com.pspdfkit.utils.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public class InternalPdfDocument implements PdfDocument {
    private final List<DocumentSource> documentSources = new ArrayList<>();
    /** Page sizes of all sources, in page order. */
    private final List<Size> pageSizes = new ArrayList<>();
    /** Index of the first page of each source. */
    private final List<Integer> firstPageOfSource = new ArrayList<>();
    private final AnnotationProviderImpl annotationProvider = new AnnotationProviderImpl();
    private final EnumSet<DocumentPermissions> permissions;
    private final boolean readOnly;

    /** One list of page sizes per document source. */
    public InternalPdfDocument(@NonNull List<List<Size>> pageSizesPerSource, @NonNull EnumSet<DocumentPermissions> permissions, boolean readOnly) {
        for (List<Size> sourcePages : pageSizesPerSource) {
            documentSources.add(new DocumentSource());
            firstPageOfSource.add(pageSizes.size());
            pageSizes.addAll(sourcePages);
        }
        this.permissions = EnumSet.copyOf(permissions);
        this.readOnly = readOnly;
    }

    @NonNull
    public List<DocumentSource> getDocumentSources() {
        return Collections.unmodifiableList(documentSources);
    }

    /** The index of the source holding the page. */
    public int getProviderIndex(int pageIndex) {
        if (pageIndex < 0 || pageIndex >= pageSizes.size()) {
            throw new IndexOutOfBoundsException("Page " + pageIndex + " of " + pageSizes.size());
        }
        int providerIndex = 0;
        while (providerIndex + 1 < firstPageOfSource.size() && firstPageOfSource.get(providerIndex + 1) <= pageIndex) {
            providerIndex++;
        }
        return providerIndex;
    }

    @NonNull
    @Override
    public AnnotationProviderImpl getAnnotationProvider() {
        return annotationProvider;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    @Override
    public int getPageCount() {
        return pageSizes.size();
    }

    @NonNull
    @Override
    public Size getPageSize(int pageIndex) {
        return pageSizes.get(pageIndex);
    }

    @Override
    public boolean hasPermission(@NonNull DocumentPermissions permission) {
        return permissions.contains(permission);
    }
}
