// Stand-in for the PDF SDK's public API (the SDK itself is not served).
package com.pspdfkit.configuration.activity;

public enum ThumbnailBarMode {
    THUMBNAIL_BAR_MODE_FLOATING
}
