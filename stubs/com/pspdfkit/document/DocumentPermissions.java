// Stand-in for the SDK's public API (not served): what a document allows.
package com.pspdfkit.document;

public enum DocumentPermissions {
    PRINTING,
    MODIFICATION,
    EXTRACT,
    ANNOTATIONS_AND_FORMS,
    FILL_FORMS
}
