// Stand-in for the PDF SDK's public API (the SDK itself is not served): a width and a height.
package com.pspdfkit.utils;

public final class Size {
    public final float width;
    public final float height;

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Size && ((Size) o).width == width && ((Size) o).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * Float.hashCode(width) + Float.hashCode(height);
    }

    @Override
    public String toString() {
        return "Size(" + width + ", " + height + ")";
    }
}
