// Stand-in for the SDK's public API (not served): printing through the Android print framework.
package com.pspdfkit.document.printing;

import androidx.annotation.NonNull;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;

public final class DocumentPrintManager {
    private static final DocumentPrintManager INSTANCE = new DocumentPrintManager();

    private DocumentPrintManager() {
    }

    @NonNull
    public static DocumentPrintManager get() {
        return INSTANCE;
    }

    /** The Android print framework is always present, so this follows the configuration. */
    public boolean isPrintingAvailable(@NonNull PdfActivityConfiguration configuration) {
        return configuration.isPrintingEnabled();
    }
}
