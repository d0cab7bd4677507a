// Stand-in for the PDF SDK's public API (the SDK itself is not served): only what this project's
// code names.
package com.pspdfkit.ui.inspector.views;

public class UnitsPickerInspectorView {
    public interface UnitPickerListener {
        void onUnitPicked(com.pspdfkit.annotations.measurements.Scale.UnitTo unit);
    }
}
