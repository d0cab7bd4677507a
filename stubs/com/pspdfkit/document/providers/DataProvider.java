// Stand-in for the PDF SDK's public API (the SDK itself is not served): a source of document bytes that the app implements.
package com.pspdfkit.document.providers;

import android.os.Parcelable;

public interface DataProvider extends Parcelable {
    String getTitle();
}
