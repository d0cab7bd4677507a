// Stand-in for the PDF SDK's public API (the SDK itself is not served): supplies drawables drawn
// over pages.
package com.pspdfkit.ui.drawable;

public abstract class PdfDrawableProvider {
}
