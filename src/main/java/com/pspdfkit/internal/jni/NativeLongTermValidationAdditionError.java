package com.pspdfkit.internal.jni;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/** Defines a Long-Term Validation data addition error. */
@Keep
@SuppressWarnings("unused") // Used from JNI.
public final class NativeLongTermValidationAdditionError {

    /**
     * Native code calls this constructor, so its parameter order and types must stay as they are.
     */
    public NativeLongTermValidationAdditionError(int code, @NonNull String errorMessage) {
        this.mCode = code;
        this.mErrorMessage = errorMessage;
    }

    /** The error code. */
    final int mCode;

    /** The error message that can be displayed. */
    @NonNull
    final String mErrorMessage;

    @Override
    public String toString() {
        return "NativeLongTermValidationAdditionError{" + "mCode=" + mCode + "," + "mErrorMessage="
                + mErrorMessage + "}";
    }

    public int getCode() {
        return mCode;
    }

    @NonNull
    public String getErrorMessage() {
        return mErrorMessage;
    }
}
