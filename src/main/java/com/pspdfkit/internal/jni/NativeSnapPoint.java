/*
 * Immutable pairing of a point with the set of snap-point types that apply to it, exposed through
 * getters.
 */
package com.pspdfkit.internal.jni;

import android.graphics.PointF;

import java.util.EnumSet;

public final class NativeSnapPoint {
    
    final PointF mPoint;
    
    final EnumSet<NativeSnapPointType> mType;

    public NativeSnapPoint(
            PointF point,
            EnumSet<NativeSnapPointType> type) {
        mPoint = point;
        // The EnumSet is stored by reference, so later changes the caller makes to it show through
        // getType.
        mType = type;
    }

    @Override
    public String toString() {
        return "NativeSnapPoint{" +
                "mPoint=" + mPoint +
                "," +
                "mType=" + mType +
                "}";
    }

    public PointF getPoint() {
        return mPoint;
    }

    public EnumSet<NativeSnapPointType> getType() {
        return mType;
    }
}
