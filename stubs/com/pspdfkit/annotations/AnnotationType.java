// Stand-in for the SDK's public API (the SDK itself is not served): annotation kinds.
package com.pspdfkit.annotations;

public enum AnnotationType {
    NONE,
    NOTE,
    FREETEXT,
    LINE,
    SQUARE,
    CIRCLE,
    POLYGON,
    POLYLINE,
    INK,
    STAMP,
    SOUND,
    LINK,
    WIDGET,
    SCREEN,
    REDACT
}
