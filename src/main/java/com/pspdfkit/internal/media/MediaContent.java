package com.pspdfkit.internal.media;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.LinkAnnotation;
import com.pspdfkit.annotations.MediaAnnotation;
import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.actions.MediaOptions;
import com.pspdfkit.annotations.actions.UriAction;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.media.AssetsContentProvider;
import com.pspdfkit.media.MediaLinkUtils;
import com.pspdfkit.media.MediaUri;
import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.AbstractCollection;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Content to be played.
 */
public class MediaContent {

    private static final String LOG_TAG = "PSPDF.MediaContent";

    /**
     * Converts the link's offset from seconds to milliseconds, so an offset of 12 becomes 12000.
     */
    private static final int S_TO_MS = 1000;

    private static final String ASSETS_URI_PREFIX = "file:///android_asset/";

    private static final String LOCALHOST_URI_PREFIX = "localhost/";

    /**
     * Where the cover image should be displayed
     */
    public enum CoverMode {
        PREVIEW,
        IMAGE,
        CLEAR,
        NONE
    }

    /**
     * Returns null for any other annotation type, and for a link whose URI action is not a media
     * URI.
     */
    public static MediaContent fromAnnotation(final Annotation annotation) {
        if (annotation instanceof MediaAnnotation) {
            final AbstractCollection<MediaOptions> mediaOptions = ((MediaAnnotation)annotation).getMediaOptions();
            // Embedded videos always start at offset 0 and have no cover image, so their cover
            // mode resolves to NONE.
            return new MediaContent(annotation, Source.EMBEDDED_VIDEO,
                    mediaOptions.contains(MediaOptions.AUTO_PLAY),
                    mediaOptions.contains(MediaOptions.CONTROLS_ENABLED),
                    0, null, null);
        } else if (annotation instanceof LinkAnnotation) {
            final MediaUri mediaUri = getVideoUriForLinkAnnotation((LinkAnnotation) annotation);
            if (mediaUri != null) {
                final MediaLinkUtils.VideoSettings settings = mediaUri.getVideoSettingsFromOptions();
                // Link videos always show media controls.
                return new MediaContent(annotation, Source.LOCAL_VIDEO, settings.autoplay, true,
                        settings.offset * S_TO_MS, settings.coverMode, settings.coverImage);
            }
        }

        return null;
    }

    /** Media source. */
    private enum Source {
        EMBEDDED_VIDEO,
        LOCAL_VIDEO
    }

    @NonNull
    private final Annotation annotation;

    private final CoverMode coverMode;

    private final Source source;

    private final String coverImage;

    private final boolean autoplayEnabled;

    private final boolean mediaControlsEnabled;

    private final int playbackOffsetMs;

    /** The local file from which content is played. */
    @NonNull
    private final AtomicReference<Uri> mediaFileUri = new AtomicReference<>(null);

    /**
     * Set when cleanup is requested before the file URI is known, or when a delete fails. It is
     * checked again after each getPlayableUri run ends.
     */
    @NonNull
    private final AtomicBoolean mediaFileDeletePending = new AtomicBoolean(false);

    private boolean isPlaying = false;

    /**
     * Creates a new media content instance.
     *
     * @param annotation           Media or link annotation that references media content.
     * @param source               Source of the media content.
     * @param autoplayEnabled      True if content should automatically start playing when shown.
     * @param mediaControlsEnabled True if media control buttons should be shown.
     * @param offsetMs             Playback offset in milliseconds.
     * @param coverMode            Where the cover image should be displayed.
     * @param coverImage           Path or URI of the cover image.
     */
    private MediaContent(@NonNull Annotation annotation, Source source, boolean autoplayEnabled,
                         boolean mediaControlsEnabled, int offsetMs, @Nullable String coverMode, String coverImage) {
        this.annotation = annotation;
        this.source = source;
        this.autoplayEnabled = autoplayEnabled;
        this.mediaControlsEnabled = mediaControlsEnabled;
        this.playbackOffsetMs = offsetMs;
        this.coverMode = getCoverModeFromString(coverMode);
        this.coverImage = coverImage;
    }

    /**
     * Matching ignores case. A null argument matches nothing, because the literal is the receiver
     * of equalsIgnoreCase.
     */
    private static CoverMode getCoverModeFromString(String coverMode) {
        if ("preview".equalsIgnoreCase(coverMode)) {
            return CoverMode.PREVIEW;
        } else if ("image".equalsIgnoreCase(coverMode)) {
            return CoverMode.IMAGE;
        } else if ("clear".equalsIgnoreCase(coverMode)) {
            return CoverMode.CLEAR;
        } else if ("none".equalsIgnoreCase(coverMode)) {
            return CoverMode.NONE;
        }
        // A missing or unknown cover mode falls back to "none".
        return CoverMode.NONE;
    }

    @Nullable
    private static MediaUri getVideoUriForLinkAnnotation(@NonNull final LinkAnnotation linkAnnotation) {
        // We check if the link content is a URI action, if so we need to analyze it further.
        final Action action = linkAnnotation.getAction();
        if (action instanceof UriAction) {
            // Parse the URI and check if it has content.
            final UriAction uriAction = (UriAction) action;
            final String uri = uriAction.getUri();
            if (uri != null) {
                final MediaUri mediaUri = MediaUri.parse(uri);
                if (mediaUri.getType() == MediaUri.UriType.MEDIA) {
                    return mediaUri;
                }
            }
        }
        return null;
    }

    /**
     * @return The annotation that references the content.
     */
    @NonNull
    public Annotation getAnnotation() {
        return annotation;
    }

    @NonNull
    public Annotation getMediaAnnotation() {
        // Returns the same object as getAnnotation, so for link-based content this is a
        // LinkAnnotation.
        return annotation;
    }

    /**
     * If true, content should automatically be played when presented.
     */
    public boolean autoplayEnabled() {
        return autoplayEnabled;
    }

    //Show media control buttons on media view
    public boolean mediaControlsEnabled() {
        return mediaControlsEnabled;
    }

    /**
     * Returns the URI from which the content can be played.
     *
     * @return URI of the playable content, or {@link Uri#EMPTY} if not determinable.
     */
    @NonNull
    public Single<Uri> getPlayableUri(@NonNull final Context context, @NonNull final PdfDocument document) {
        // The cast in the else branch holds because the only caller of the private constructor is
        // fromAnnotation, which passes only media or link annotations.
        return Single.just(annotation).map(contentAnnotation -> {
            // Embedded video file.
            if (contentAnnotation instanceof MediaAnnotation) {
                return ((MediaAnnotation) contentAnnotation).getFileUri(context, document);
            } else {
                // Local video file.
                final MediaUri mediaUri = getVideoUriForLinkAnnotation((LinkAnnotation) contentAnnotation);
                // Uri.EMPTY is returned if the link no longer resolves to a media URI.
                return mediaUri != null ? mediaUri.getFileUri(context) : Uri.EMPTY;
            }
        }).doOnSuccess(mediaFileUri::set).doAfterTerminate(() -> {
            // Clean the temporary content file.
            if (mediaFileDeletePending.get()) {
                // This runs after success or error. On error no URI was stored, so the call only
                // marks the deletion as pending again.
                cleanTemporaryFile();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Deletes the temporary media file of embedded content, or schedules its deletion
     * if the file has not been determined yet.
     */
    public void cleanTemporaryFile() {
        // Don't delete local file.
        if (source == Source.LOCAL_VIDEO) {
            // Files referenced by a link are not temporary copies, so they are never deleted.
            return;
        }

        // If we don't have the media file yet, schedule it for deletion.
        Uri mediaUri = mediaFileUri.get();
        // Deletion is deferred until getPlayableUri has stored the URI, so its later cleanup step
        // can finish the job. If the URI was stored in the meantime, that step may already have
        // passed, so the file is deleted here.
        if (mediaUri == null) {
            mediaFileDeletePending.set(true);
            mediaUri = mediaFileUri.get();
            if (mediaUri == null) {
                return;
            }
        }

        final File mediaFile = new File(mediaUri.getPath());
        // A missing file or a directory is skipped, and the pending flag is left unchanged.
        if (mediaFile.isFile()) {
            PdfLog.d(LOG_TAG, "Deleting temporary media file for annotation: " + annotation);
            // A failed delete keeps the flag set, so the next completed getPlayableUri retries it.
            mediaFileDeletePending.set(!mediaFile.delete());
        }
    }

    public String getTitle() {
        if (annotation instanceof MediaAnnotation) {
            return ((MediaAnnotation) annotation).getAssetName();
        } else if (annotation instanceof LinkAnnotation) {
            final MediaUri mediaUri = getVideoUriForLinkAnnotation((LinkAnnotation) annotation);
            if (mediaUri != null) {
                return mediaUri.getParsedUri().getLastPathSegment();
            }
        }
        // The empty string is returned when no title can be derived.
        return "";
    }

    /**
     * Returns location to the preview image for the video.
     *
     * @return URI of the preview image, or an empty Maybe if no cover image is set.
     */
    public Maybe<Uri> coverImage(Context context) {
        if (coverImage == null) {
            return Maybe.empty();
        }

        // The cover is resolved lazily on subscription. An existing file path wins first, then the
        // asset prefixes, then a plain URI parse.
        return Maybe.fromCallable(() -> {
            File imageFile = new File(coverImage);
            // Full file path to a file accessible by this app.
            if (imageFile.exists()) {
                return Uri.fromFile(imageFile);
            } else if (coverImage.startsWith(ASSETS_URI_PREFIX) || coverImage.startsWith(LOCALHOST_URI_PREFIX)) {
                // Asset path served by the AssetsContentProvider.
                final String replacedAssetPrefix = coverImage.replace(ASSETS_URI_PREFIX, "")
                        .replace(LOCALHOST_URI_PREFIX, "");
                // Both prefixes are stripped before the rest is appended to the provider URI. For
                // example, "localhost/cover.png" yields the segment "cover.png".
                return AssetsContentProvider.getAuthority(context)
                        .buildUpon().appendPath(replacedAssetPrefix)
                        .build();
            }

            // Otherwise treat it as a full URI.
            return Uri.parse(coverImage);
        });
    }

    public CoverMode coverMode() {
        return coverMode;
    }

    /**
     * This is 0 for embedded videos.
     */
    public int getOffsetInMillis() {
        return playbackOffsetMs;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

}
