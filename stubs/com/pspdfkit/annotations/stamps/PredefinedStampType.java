// Stand-in for the PDF SDK's public API (the SDK itself is not served): the stamp kinds offered.
package com.pspdfkit.annotations.stamps;

public enum PredefinedStampType {
    APPROVED("Approved"),
    CUSTOM("Custom");

    final String title;

    PredefinedStampType(String title) {
        this.title = title;
    }
}
