package com.pspdfkit.internal.jni;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/** Defines a data payload to be signed. */
@Keep
@SuppressWarnings("unused") // Used from JNI.
public final class NativeDataToSign {

    /**
     * Native code calls this constructor. The array is stored as passed, not copied.
     */
    public NativeDataToSign(@NonNull byte[] data, @NonNull NativeSignerOptions signerOptions) {
        this.mData = data;
        this.mSignerOptions = signerOptions;
    }

    /** Data that will be signed. */
    @NonNull
    final byte[] mData;

    /** The signer options that will determine how the signature will be made. */
    @NonNull
    final NativeSignerOptions mSignerOptions;

    @Override
    public String toString() {
        // Arrays use Object.toString, so this prints the array's identity, not its bytes.
        return "NativeDataToSign{" + "mData=" + mData + "," + "mSignerOptions=" + mSignerOptions + "}";
    }

    @NonNull
    public byte[] getData() {
        // Returns the stored array itself, so changing it changes the payload.
        return mData;
    }

    @NonNull
    public NativeSignerOptions getSignerOptions() {
        return mSignerOptions;
    }
}
