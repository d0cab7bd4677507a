// Stand-in for the SDK's public API (not served): annotation tools and the annotation type each creates.
package com.pspdfkit.ui.special_mode.controller;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.AnnotationType;

/**
 * This stub lists only some tools; the library's enum also has text markup tools such as HIGHLIGHT
 * and UNDERLINE.
 */
public enum AnnotationTool {
    NONE(AnnotationType.NONE),
    NOTE(AnnotationType.NOTE),
    FREETEXT(AnnotationType.FREETEXT),
    FREETEXT_CALLOUT(AnnotationType.FREETEXT),
    INK(AnnotationType.INK),
    MAGIC_INK(AnnotationType.INK),
    SIGNATURE(AnnotationType.INK),
    IMAGE(AnnotationType.STAMP),
    SOUND(AnnotationType.SOUND),
    REDACTION(AnnotationType.REDACT),
    MEASUREMENT_DISTANCE(AnnotationType.LINE),
    MEASUREMENT_PERIMETER(AnnotationType.POLYLINE),
    MEASUREMENT_AREA_POLYGON(AnnotationType.POLYGON),
    MEASUREMENT_AREA_ELLIPSE(AnnotationType.CIRCLE),
    MEASUREMENT_AREA_RECT(AnnotationType.SQUARE),
    MEASUREMENT_SCALE_CALIBRATION(AnnotationType.LINE),
    ERASER(AnnotationType.NONE),
    ANNOTATION_MULTI_SELECTION(AnnotationType.NONE);

    private final AnnotationType annotationType;

    AnnotationTool(AnnotationType annotationType) {
        this.annotationType = annotationType;
    }

    @NonNull
    public AnnotationType toAnnotationType() {
        return annotationType;
    }
}
