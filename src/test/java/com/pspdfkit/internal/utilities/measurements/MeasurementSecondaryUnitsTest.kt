/*
 * Tests the measurement helpers: which annotation types count as measurements, how scale values
 * are formatted for a text field, and how `updateMeasurementAnnotationsSecondaryUnits` writes
 * labels into the annotations held by an `AnnotationProviderImpl`. The `measurement` helper builds
 * an annotation of any type, attaches an optional label supplier as its measurement contents
 * source, and registers it with the shared provider. The update call then reads the provider. The
 * tests expect contents to be set only for measurement types that have a supplier, and expect no
 * further annotation to be touched once the passed scope is cancelled.
 */
package com.pspdfkit.internal.utilities.measurements

import android.graphics.RectF
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.internal.annotations.AnnotationProviderImpl
import java.text.DecimalFormatSymbols
import java.util.EnumSet
import java.util.function.Supplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeasurementSecondaryUnitsTest {

    /**
     * Annotation whose type is fixed by the constructor, so one class can play any
     * `AnnotationType`; the box spans 0..10 on both axes, given as top 10 and bottom 0.
     */
    private class Shape(private val type: AnnotationType, pageIndex: Int) : Annotation(pageIndex, RectF(0f, 10f, 10f, 0f)) {
        override fun getType() = type
    }

    /**
     * Shared by every annotation a test creates; the update function under test reads its
     * annotations from here.
     */
    private val provider = AnnotationProviderImpl()

    /**
     * A null label leaves the annotation without a measurement contents source.
     */
    private fun measurement(type: AnnotationType, pageIndex: Int, label: Supplier<String>?) =
        Shape(type, pageIndex).also {
            it.internal.setMeasurementContentsSource(label)
            provider.addAnnotationToPage(it)
        }

    @Test
    fun measurementTypesAndScaleFormatting() {
        assertEquals(
            EnumSet.of(AnnotationType.LINE, AnnotationType.POLYLINE, AnnotationType.POLYGON, AnnotationType.CIRCLE, AnnotationType.SQUARE),
            MeasurementToolsConstants.measurementAnnotationTypes,
        )
        // Read from the default locale so the expected strings match whatever locale the test runs
        // under.
        val separator = DecimalFormatSymbols.getInstance().decimalSeparator
        assertEquals("2${separator}5", MeasurementToolsConstants.formatScaleUiTextField(2.5f))
        // A whole value is printed with no decimal part.
        assertEquals("3", MeasurementToolsConstants.formatScaleUiTextField(3f))
        // 1/64 is exact in binary: the sixth decimal is a true half and rounds up.
        assertEquals("0${separator}01563", MeasurementToolsConstants.formatScaleUiTextField(0.015625f))
    }

    @Test
    fun labelsOfMeasurementAnnotationsAreRewritten() {
        val line = measurement(AnnotationType.LINE, 1) { "3 m (9.84 ft)" }
        val plainSquare = measurement(AnnotationType.SQUARE, 0, null)
        val ink = measurement(AnnotationType.INK, 0) { "not a measurement type" }

        // A fresh scope with a live `Job`, so nothing cancels the update part way.
        updateMeasurementAnnotationsSecondaryUnits(CoroutineScope(Job()), provider)

        // Only the line is rewritten: the square has no contents source and ink is not in the
        // measurement type set, so both stay null.
        assertEquals("3 m (9.84 ft)", line.contents)
        assertNull(plainSquare.contents)
        assertNull(ink.contents)
    }

    @Test
    fun cancellationStopsBeforeTheRemainingAnnotations() {
        val scope = CoroutineScope(Job())
        // The supplier cancels the scope while this annotation is being handled; its label is
        // still stored. This annotation is on page 0 and the next is on page 1, and the assertions
        // expect page 0 to be handled first.
        val first = measurement(AnnotationType.CIRCLE, 0) { scope.cancel(); "2 cm" }
        val second = measurement(AnnotationType.POLYGON, 1) { "4 cm²" }

        updateMeasurementAnnotationsSecondaryUnits(scope, provider)

        assertEquals("2 cm", first.contents)
        assertNull(second.contents)
    }
}
