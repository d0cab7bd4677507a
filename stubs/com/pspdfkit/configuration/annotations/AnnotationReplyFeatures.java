// Stand-in for the SDK's public API (not served): how annotation replies may be used.
package com.pspdfkit.configuration.annotations;

public enum AnnotationReplyFeatures {
    ENABLED,
    READ_ONLY,
    DISABLED
}
