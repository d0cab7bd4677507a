package com.pspdfkit.internal.utilities;

import androidx.annotation.Nullable;

/** Argument checks for public entry points. */
public final class Preconditions {

    private Preconditions() {
    }

    /** Throws {@link IllegalArgumentException} naming the argument when it is null. */
    public static void requireArgumentNotNull(@Nullable Object argument, String argumentName) {
        if (argument == null) {
            throw new IllegalArgumentException("Argument '" + argumentName + "' may not be null.");
        }
    }
}
