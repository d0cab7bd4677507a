// Stand-in for the PDF SDK's public API (the SDK itself is not served): only what this project's
// code names.
package com.pspdfkit.ui;

public class PdfOutlineView {
    public interface OnEmbeddedFileTapListener {
        void onEmbeddedFileTap(PdfOutlineView view, com.pspdfkit.document.files.EmbeddedFile file);
    }
}
