// Stand-in for the PDF SDK's public API (the SDK itself is not served): only what this project's
// code names.
package com.pspdfkit.annotations.measurements;

public enum MeasurementPrecision {
    WHOLE, ONE_DP, TWO_DP, THREE_DP, FOUR_DP
}
