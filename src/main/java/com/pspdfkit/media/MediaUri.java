package com.pspdfkit.media;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * A link target that may name a local video: an app asset ({@code localhost/clip.mp4} or
 * {@code file:///android_asset/clip.mp4}) or a file ({@code /sdcard/clip.mp4} or a {@code file:}
 * URI). Playback settings follow as query parameters: {@code autoplay=true}, {@code offset=<s>},
 * {@code coverMode=preview|image|clear|none} and {@code coverImage=<path or URI>}.
 */
public final class MediaUri {

    public enum UriType {
        /** A local video. */
        MEDIA,
        /** Anything else. */
        OTHER
    }

    private static final String ASSETS_URI_PREFIX = "file:///android_asset/";
    private static final String LOCALHOST_URI_PREFIX = "localhost/";
    private static final Set<String> VIDEO_EXTENSIONS = new HashSet<>(Arrays.asList("mp4", "m4v", "3gp", "webm", "mkv"));

    @NonNull private final Uri uri;
    @NonNull private final UriType type;

    private MediaUri(@NonNull Uri uri) {
        this.uri = uri;
        this.type = (isAsset() || isFile()) && isVideo() ? UriType.MEDIA : UriType.OTHER;
    }

    @NonNull
    public static MediaUri parse(@NonNull String uri) {
        return new MediaUri(Uri.parse(uri));
    }

    @NonNull
    public UriType getType() {
        return type;
    }

    /** The URI without its playback settings. */
    @NonNull
    public Uri getParsedUri() {
        return uri.buildUpon().clearQuery().build();
    }

    @NonNull
    public MediaLinkUtils.VideoSettings getVideoSettingsFromOptions() {
        final String offset = uri.getQueryParameter("offset");
        return new MediaLinkUtils.VideoSettings(
                uri.getBooleanQueryParameter("autoplay", false),
                offset == null ? 0 : Integer.parseInt(offset),
                uri.getQueryParameter("coverMode"),
                uri.getQueryParameter("coverImage"));
    }

    /** Where the video is read from: assets through the assets provider, files directly. */
    @NonNull
    public Uri getFileUri(@NonNull Context context) {
        final String target = getParsedUri().toString();
        if (isAsset()) {
            final String assetPath = target.substring(target.startsWith(ASSETS_URI_PREFIX) ? ASSETS_URI_PREFIX.length() : LOCALHOST_URI_PREFIX.length());
            return AssetsContentProvider.getAuthority(context).buildUpon().appendEncodedPath(assetPath).build();
        }
        return Uri.fromFile(new File(uri.getPath()));
    }

    private boolean isAsset() {
        final String target = uri.toString();
        return target.startsWith(ASSETS_URI_PREFIX) || target.startsWith(LOCALHOST_URI_PREFIX);
    }

    private boolean isFile() {
        return "file".equals(uri.getScheme()) || (uri.getScheme() == null && uri.toString().startsWith("/"));
    }

    private boolean isVideo() {
        final String name = uri.getLastPathSegment();
        final int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot >= 0 && VIDEO_EXTENSIONS.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
