// Stand-in for the SDK's public API (not served): what may be shared from a document.
package com.pspdfkit.configuration.sharing;

public enum ShareFeatures {
    DOCUMENT_SHARING,
    IMAGE_SHARING
}
