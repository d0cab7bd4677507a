package com.google.android.material;

/**
 * Outer name of the resource id classes in this package (R$id, ...): javac resolves a class
 * named R$x through it.
 */
public final class R {
    private R() {
    }
}
