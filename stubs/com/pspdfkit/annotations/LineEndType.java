// Stand-in for the SDK's public API (the SDK itself is not served): shapes of line ends.
package com.pspdfkit.annotations;

public enum LineEndType {
    NONE,
    OPEN_ARROW,
    CLOSED_ARROW
}
