package com.pspdfkit.internal.jni;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Class for content editing error. */
@Keep
@SuppressWarnings("unused") // Used from JNI.
public final class NativeContentEditingError {

    public NativeContentEditingError(@NonNull NativeContentEditingErrorReason error, @Nullable String errorMessage) {
        this.mError = error;
        this.mErrorMessage = errorMessage;
    }

    @NonNull
    final NativeContentEditingErrorReason mError;

    @Nullable
    final String mErrorMessage;

    @Override
    public String toString() {
        // A null error message prints as "null".
        return "NativeContentEditingError{" + "mError=" + mError + "," + "mErrorMessage=" + mErrorMessage + "}";
    }

    /** The reason of why the content editing failed. */
    @NonNull
    public NativeContentEditingErrorReason getError() {
        return mError;
    }

    /** An error message, if available. */
    @Nullable
    public String getErrorMessage() {
        return mErrorMessage;
    }
}
