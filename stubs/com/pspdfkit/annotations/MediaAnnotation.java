// Stand-in for the SDK's document model (not served): a screen annotation with an embedded media file held in memory.
package com.pspdfkit.annotations;

import android.content.Context;
import android.graphics.RectF;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.actions.MediaOptions;
import com.pspdfkit.document.PdfDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumSet;

public class MediaAnnotation extends Annotation {
    private final String assetName;
    private final byte[] fileData;
    private final EnumSet<MediaOptions> mediaOptions;

    public MediaAnnotation(int pageIndex, @NonNull RectF boundingBox, @NonNull String assetName, @NonNull byte[] fileData, @NonNull EnumSet<MediaOptions> mediaOptions) {
        super(pageIndex, boundingBox);
        this.assetName = assetName;
        this.fileData = fileData.clone();
        this.mediaOptions = EnumSet.copyOf(mediaOptions);
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.SCREEN;
    }

    @NonNull
    public String getAssetName() {
        return assetName;
    }

    @NonNull
    public EnumSet<MediaOptions> getMediaOptions() {
        return EnumSet.copyOf(mediaOptions);
    }

    /** Writes the embedded file into the app's cache directory and returns its file URI. */
    @NonNull
    public Uri getFileUri(@NonNull Context context, @NonNull PdfDocument document) throws IOException {
        final File file = new File(context.getCacheDir(), assetName);
        try (FileOutputStream output = new FileOutputStream(file)) {
            output.write(fileData);
        }
        return Uri.fromFile(file);
    }
}
