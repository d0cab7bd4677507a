// Stand-in for the PDF SDK's public API (the SDK itself is not served): only what this project's
// code names.
package com.pspdfkit.annotations.measurements;

public class Scale {
    public enum UnitTo { IN, MM, CM, PT, FT, M, YD, KM, MI }
}
