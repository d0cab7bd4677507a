// Stand-in for the SDK's document model (not served): a document of one or more sources whose pages, permissions, annotations, page texts, metadata and page binding are held in memory; saving clears what was modified.
package com.pspdfkit.internal.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.document.DocumentPermissions;
import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.PageBinding;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.metadata.DocumentPdfMetadata;
import com.pspdfkit.internal.annotations.AnnotationProviderImpl;
import com.pspdfkit.utils.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InternalPdfDocument implements PdfDocument {
    private final List<DocumentSource> documentSources = new ArrayList<>();
    /** Page sizes of all sources, in page order. */
    private final List<Size> pageSizes = new ArrayList<>();
    /** Index of the first page of each source. */
    private final List<Integer> firstPageOfSource = new ArrayList<>();
    private final AnnotationProviderImpl annotationProvider = new AnnotationProviderImpl();
    private final EnumSet<DocumentPermissions> permissions;
    private final boolean readOnly;
    private final Map<Integer, String> pageTexts = new HashMap<>();
    private final DocumentPdfMetadata pdfMetadata = new DocumentPdfMetadata();
    private PageBinding pageBinding = PageBinding.UNKNOWN;
    private boolean pageBindingModified;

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

    /** The text of the page, as the engine would extract it; empty until set. */
    @NonNull
    public String getPageText(int pageIndex) {
        getPageSize(pageIndex);
        final String text = pageTexts.get(pageIndex);
        return text == null ? "" : text;
    }

    public void setPageText(int pageIndex, @NonNull String text) {
        getPageSize(pageIndex);
        pageTexts.put(pageIndex, text);
    }

    /** This document has no page labels: the plain page number stands in when asked for. */
    @Nullable
    public String getPageLabel(int pageIndex, boolean substituteWithPlainLabel) {
        if (pageIndex < 0 || pageIndex >= pageSizes.size()) return null;
        return substituteWithPlainLabel ? String.valueOf(pageIndex + 1) : null;
    }

    @NonNull
    public DocumentPdfMetadata getPdfMetadata() {
        return pdfMetadata;
    }

    @NonNull
    public PageBinding getPageBinding() {
        return pageBinding;
    }

    public void setPageBinding(@NonNull PageBinding pageBinding) {
        pageBindingModified |= this.pageBinding != pageBinding;
        this.pageBinding = pageBinding;
    }

    public boolean wasModified() {
        return pdfMetadata.isModified() || pageBindingModified;
    }

    /** Saves when something changed; returns whether it saved. */
    public boolean saveIfModified() {
        if (readOnly) throw new IllegalStateException("The document is read-only.");
        if (!wasModified()) return false;
        pdfMetadata.clearModified();
        pageBindingModified = false;
        return true;
    }
}
