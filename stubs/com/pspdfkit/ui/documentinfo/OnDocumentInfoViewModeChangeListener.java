// Stand-in for the PDF SDK's public API (the SDK itself is not served): asked before the document
// info view enters or leaves editing; returning true stops the change.
package com.pspdfkit.ui.documentinfo;

public interface OnDocumentInfoViewModeChangeListener {
    boolean onDocumentInfoViewEditingModeEnter();

    boolean onDocumentInfoViewEditingModeExit();
}
