// Stand-in for the PDF engine (not served): why a page's text could not be parsed.
package com.pspdfkit.internal.jni;

public enum NativeTextParserError {
    PAGE_NOT_FOUND,
    PARSING_FAILED
}
