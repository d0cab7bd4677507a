// Stand-in for the SDK's public API (not served): settings of the free text tools.
package com.pspdfkit.annotations.configuration;

/**
 * Keeps only resize flags; the SDK's also holds color, font, size defaults.
 */
public final class FreeTextAnnotationConfiguration implements AnnotationTextResizingConfiguration {
    private final boolean horizontalResizingEnabled;
    private final boolean verticalResizingEnabled;

    public FreeTextAnnotationConfiguration(boolean horizontalResizingEnabled, boolean verticalResizingEnabled) {
        this.horizontalResizingEnabled = horizontalResizingEnabled;
        this.verticalResizingEnabled = verticalResizingEnabled;
    }

    @Override
    public boolean isHorizontalResizingEnabled() {
        return horizontalResizingEnabled;
    }

    @Override
    public boolean isVerticalResizingEnabled() {
        return verticalResizingEnabled;
    }
}
