// Stand-in for the PDF SDK's public API (the SDK itself is not served): the maker of an
// annotation's appearance stream.
package com.pspdfkit.annotations.appearance;

public interface AppearanceStreamGenerator {
}
