// Stand-in for the PDF SDK's public API (the SDK itself is not served): only what this project's
// code names.
package com.pspdfkit.instant.annotations;

public interface InstantAnnotationProvider {
    class NonAnnotationChange {
    }

    interface OnNonAnnotationChangeListener {
        void onNonAnnotationChange(NonAnnotationChange change);
    }
}
