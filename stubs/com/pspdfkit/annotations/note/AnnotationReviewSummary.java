// Stand-in for the SDK's public API (not served): the review states of an annotation; only named here.
package com.pspdfkit.annotations.note;

public final class AnnotationReviewSummary {
}
