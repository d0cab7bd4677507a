// Stand-in for the PDF SDK's public API (the SDK itself is not served): only what this project's
// code names.
package com.pspdfkit.annotations.measurements;

public interface MeasurementValueConfigurationEditor {
    interface ChangeListener {
        void onMeasurementValueConfigurationAdded(MeasurementValueConfiguration added);

        void onMeasurementValueConfigurationChanged(MeasurementValueConfiguration old, MeasurementValueConfiguration changed);

        void onMeasurementValueConfigurationDeleted(MeasurementValueConfiguration deleted);
    }
}
