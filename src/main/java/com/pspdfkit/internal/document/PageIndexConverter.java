package com.pspdfkit.internal.document;

/**
 * Converts between page indexes and the positions pages take in a layout. The layout managers
 * here place every page at its own index, so they ask it nothing.
 */
public final class PageIndexConverter {
}
