// Stand-in for the PDF SDK's public API (the SDK itself is not served): a source of document bytes that the app implements.
package com.pspdfkit.document.providers;

import android.os.Parcelable;

import androidx.annotation.NonNull;

public interface DataProvider extends Parcelable {
    String getTitle();

    /** The number of bytes that the source holds. */
    long getSize();

    /** Up to size bytes from offset. */
    @NonNull
    byte[] read(long size, long offset);
}
