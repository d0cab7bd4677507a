// Stand-in for the SDK's public API (not served): playback options of embedded media.
package com.pspdfkit.annotations.actions;

public enum MediaOptions {
    AUTO_PLAY,
    CONTROLS_ENABLED
}
