// Stand-in for the SDK's public API (not served): what a document view reports.
package com.pspdfkit.listeners;

import androidx.annotation.NonNull;

import com.pspdfkit.document.PdfDocument;

public interface DocumentListener {
    void onPageChanged(@NonNull PdfDocument document, int pageIndex);
}
