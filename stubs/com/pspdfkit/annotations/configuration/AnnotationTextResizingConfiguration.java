// Stand-in for the SDK's public API (not served): whether a text annotation grows with its text.
package com.pspdfkit.annotations.configuration;

public interface AnnotationTextResizingConfiguration {
    boolean isHorizontalResizingEnabled();

    boolean isVerticalResizingEnabled();
}
