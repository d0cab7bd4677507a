package com.pspdfkit.internal.utilities.measurements

import com.pspdfkit.annotations.AnnotationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Update the secondary units of all measurement annotations.
 * This function iterates over all applicable measurement annotations in the provider and
 * updates their measurement content strings.
 */
internal fun updateMeasurementAnnotationsSecondaryUnits(scope: CoroutineScope, annotationProvider: AnnotationProvider) {
    val allAnnotations = annotationProvider.getAllAnnotationsOfType(MeasurementToolsConstants.measurementAnnotationTypes)
    allAnnotations.mapNotNull {
        // Stop early once the scope has been cancelled.
        if (!scope.isActive) {
            // This return leaves the whole function, so annotations after the cancellation point
            // keep their previous content strings.
            return
        }
        // The update runs for every annotation reached, whether it returns true or false.
        it.takeIf { it.internal.updateMeasurementContentsString() }
    }
}
