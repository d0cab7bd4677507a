package com.pspdfkit.internal.jni;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

/** Defines the result of the digital signature creation operation. */
@Keep
@SuppressWarnings("unused") // Used from JNI.
public final class NativeDigitalSignatureResult {

    /**
     * Nothing here keeps hasError and error consistent. A result can report an error with a null
     * error object, or the reverse.
     */
    public NativeDigitalSignatureResult(
            boolean hasError, @Nullable NativeDigitalSignatureCreationError error) {
        this.mHasError = hasError;
        this.mError = error;
    }

    /** Does the result have an error? */
    final boolean mHasError;

    /** The error if signature completion failed. */
    @Nullable
    final NativeDigitalSignatureCreationError mError;

    @Override
    public String toString() {
        return "NativeDigitalSignatureResult{" + "mHasError=" + mHasError + "," + "mError=" + mError + "}";
    }

    /** The error if signature completion failed. */
    @Nullable
    public NativeDigitalSignatureCreationError getError() {
        return mError;
    }

    /** Does the result have an error? */
    public boolean getHasError() {
        // Check this flag instead of testing getError() for null.
        return mHasError;
    }
}
