// Stand-in for the PDF SDK's public API (the SDK itself is not served).
package com.pspdfkit.configuration.page;

public enum PageScrollDirection {
    HORIZONTAL
}
