package com.pspdfkit.media;

import androidx.annotation.Nullable;

/** Settings a link to a video carries in its URI. */
public final class MediaLinkUtils {

    private MediaLinkUtils() {
    }

    /** How a linked video is played: autoplay, start offset in seconds and cover image. */
    public static final class VideoSettings {
        public final boolean autoplay;
        public final int offset;
        @Nullable public final String coverMode;
        @Nullable public final String coverImage;

        public VideoSettings(boolean autoplay, int offset, @Nullable String coverMode, @Nullable String coverImage) {
            this.autoplay = autoplay;
            this.offset = offset;
            this.coverMode = coverMode;
            this.coverImage = coverImage;
        }
    }
}
