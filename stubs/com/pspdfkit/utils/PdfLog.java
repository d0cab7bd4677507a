// Stand-in for the SDK's public API (not served): logging through android.util.Log.
package com.pspdfkit.utils;

import android.util.Log;

import androidx.annotation.NonNull;

public final class PdfLog {
    private PdfLog() {
    }

    public static void d(@NonNull String tag, @NonNull String message) {
        Log.d(tag, message);
    }

    public static void w(@NonNull String tag, @NonNull String message) {
        Log.w(tag, message);
    }
}
