// Stand-in for the PDF SDK's public API (the SDK itself is not served): only what this project's
// code names.
package com.pspdfkit.ui.inspector.views;

public class ScalePickerInspectorView {
    public interface ScalePickerListener {
        void onScalePicked(com.pspdfkit.annotations.measurements.Scale scale);
    }
}
