// Stand-in for the PDF SDK's public API (the SDK itself is not served): told after the document
// info view saved its changes.
package com.pspdfkit.ui.documentinfo;

import androidx.annotation.NonNull;

import com.pspdfkit.document.PdfDocument;

public interface OnDocumentInfoViewSaveListener {
    void onDocumentInfoChangesSaved(@NonNull PdfDocument document);
}
