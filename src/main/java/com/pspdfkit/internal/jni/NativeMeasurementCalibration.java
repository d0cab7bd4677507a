/*
 * Holds a calibration value and its NativeUnitTo unit, created from JNI; both are set once in the
 * constructor and read through getters.
 */
package com.pspdfkit.internal.jni;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/** Class represents measurement calibration state. */
@Keep
@SuppressWarnings("unused") // Used from JNI.
public final class NativeMeasurementCalibration {

    /**
     * The constructor takes the value and then the unit, while the fields are declared unit first;
     * toString prints the value first.
     */
    public NativeMeasurementCalibration(double value, @NonNull NativeUnitTo unitTo) {
        this.mValue = value;
        this.mUnitTo = unitTo;
    }

    /** Unit of the calibration value. */
    @NonNull
    final NativeUnitTo mUnitTo;

    /** Calibration value. */
    final double mValue;

    @Override
    public String toString() {
        return "NativeMeasurementCalibration{" + "mValue=" + mValue + "," + "mUnitTo=" + mUnitTo + "}";
    }

    @NonNull
    public NativeUnitTo getUnitTo() {
        return mUnitTo;
    }

    public double getValue() {
        return mValue;
    }
}
