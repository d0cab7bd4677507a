// Stand-in for the PDF engine (not served): the features a licence can unlock.
package com.pspdfkit.internal.jni;

public enum NativeLicenseFeatures {
    ANNOTATION_EDITING,
    ANNOTATION_REPLIES,
    ACRO_FORMS,
    CONTENT_EDITING,
    ELECTRONIC_SIGNATURES,
    MEASUREMENT_TOOLS,
    REDACTION
}
