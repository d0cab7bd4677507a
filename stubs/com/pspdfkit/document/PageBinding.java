// Stand-in for the PDF SDK's public API (the SDK itself is not served): the side a document is
// bound on.
package com.pspdfkit.document;

public enum PageBinding {
    UNKNOWN, LEFT_EDGE, RIGHT_EDGE
}
