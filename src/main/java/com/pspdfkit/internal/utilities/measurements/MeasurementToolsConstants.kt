package com.pspdfkit.internal.utilities.measurements

import com.pspdfkit.annotations.AnnotationType
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.EnumSet

/**
 * Constants for the measurement tools.
 */
internal object MeasurementToolsConstants {

    /**
     * [AnnotationType]s that support measurement values.
     */
    val measurementAnnotationTypes: EnumSet<AnnotationType> = EnumSet.of(
        AnnotationType.LINE,
        AnnotationType.POLYLINE,
        AnnotationType.POLYGON,

        AnnotationType.CIRCLE,
        AnnotationType.SQUARE
    )

    /**
     * Minimum value that is accepted for a scale, anything lower than this is considered to represent a zero scale,
     * and is therefore invalid.
     */
    const val minimumScaleValue: Float = 0.00001f

    /**
     * Maximum number of digits that can be displayed in the scale's UI text field.
     */
    const val scaleUiMaxDigits: Int = 50

    /**
     * Number of decimal places that can be displayed in the scale's UI text field.
     */
    const val scaleUiDecimalPlaces: Int = 5

    /**
     * Formatter used for scale input fields.
     */
    private val scaleUiFormatter = DecimalFormat("#.#####").apply {
        // HALF_UP rounds a dropped 5 away from zero. The "#.#####" pattern keeps at most five
        // decimals, matching scaleUiDecimalPlaces, and drops trailing zeros, so 2.5f shows as
        // "2.5" and 3f as "3".
        roundingMode = RoundingMode.HALF_UP
    }

    /**
     * Formats a float for the scale UI.
     *
     * @param value The value to format.
     * @return String Formatted output for scale UI.
     */
    @JvmStatic
    fun formatScaleUiTextField(value: Float): String {
        // The float is widened to double before formatting, and the decimal separator follows the
        // default locale.
        return scaleUiFormatter.format(value)
    }

    /**
     * Zoom amount of the magnifier view for point precision.
     */
    const val magnifierZoomAmount: Float = 2f
}
