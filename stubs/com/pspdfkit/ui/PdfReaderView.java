// Stand-in for the SDK's public API (not served): the reader view shows the document's text in a WebView.
package com.pspdfkit.ui;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public final class PdfReaderView {
    private PdfReaderView() {
    }

    public static boolean doesDeviceSupportReaderView(@NonNull Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WEBVIEW);
    }
}
