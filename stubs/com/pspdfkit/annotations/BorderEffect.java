// Stand-in for the SDK's public API (the SDK itself is not served): border effects.
package com.pspdfkit.annotations;

public enum BorderEffect {
    NO_EFFECT,
    CLOUDY
}
