package com.pspdfkit.internal.jni;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/** Defines a digital signature creation error. */
@Keep
@SuppressWarnings("unused") // Used from JNI.
public final class NativeDigitalSignatureCreationError {

    /**
     * Native code calls this constructor, so its parameter order and types must stay as they are.
     */
    public NativeDigitalSignatureCreationError(int code, @NonNull String errorMessage) {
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
        return "NativeDigitalSignatureCreationError{" + "mCode=" + mCode + "," + "mErrorMessage=" + mErrorMessage + "}";
    }

    public int getCode() {
        return mCode;
    }

    @NonNull
    public String getErrorMessage() {
        return mErrorMessage;
    }
}
