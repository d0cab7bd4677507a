// Stand-in for the PDF engine (not served): a page's text parser; nothing here calls into it.
package com.pspdfkit.internal.jni;

public final class NativeTextParser {
}
