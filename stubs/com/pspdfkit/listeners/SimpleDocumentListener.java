// Stand-in for the SDK's public API (not served): a DocumentListener that ignores everything.
package com.pspdfkit.listeners;

import androidx.annotation.NonNull;

import com.pspdfkit.document.PdfDocument;

public abstract class SimpleDocumentListener implements DocumentListener {
    @Override
    public void onPageChanged(@NonNull PdfDocument document, int pageIndex) {
    }
}
