/*
 * Immutable value that reports whether a signature removal failed, using an error flag and a
 * message that callers read through the two getters and that toString prints.
 */
package com.pspdfkit.internal.jni;

public final class NativeSignatureRemovalResult {
    
    final boolean mHasError;
    
    final String mErrorMessage;

    public NativeSignatureRemovalResult(
            boolean hasError,
            String errorMessage) {
        mHasError = hasError;
        mErrorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "NativeSignatureRemovalResult{" +
                "mHasError=" + mHasError +
                "," +
                "mErrorMessage=" + mErrorMessage +
                "}";
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * The constructor stores the flag and message as given, so the message can be null whether or
     * not the flag is set.
     */
    public boolean getHasError() {
        return mHasError;
    }
}
