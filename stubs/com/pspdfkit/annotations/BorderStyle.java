// Stand-in for the SDK's public API (the SDK itself is not served): how a border is drawn.
package com.pspdfkit.annotations;

public enum BorderStyle {
    NONE,
    SOLID,
    DASHED
}
