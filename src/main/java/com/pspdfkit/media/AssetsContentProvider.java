/*
 * Turns a content URI whose path names an asset into a file descriptor for that asset.
 * getAuthority builds the base those URIs start from, and openAssetFile strips the path's leading
 * slash to get the asset name. Queries and type lookups return null, and inserts, deletes and
 * updates throw, so the provider can only open files.
 */
package com.pspdfkit.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Serves the app's assets read-only to media players, which cannot open asset paths themselves.
 * The app declares it in its manifest under the authority {@code <package name>.media.assets}.
 */
public class AssetsContentProvider extends ContentProvider {

    private static final String AUTHORITY_SUFFIX = ".media.assets";

    /** The base URI of the app's assets; append the asset path to it. */
    @NonNull
    public static Uri getAuthority(@NonNull Context context) {
        return new Uri.Builder().scheme("content").authority(context.getPackageName() + AUTHORITY_SUFFIX).build();
    }

    @Nullable
    @Override
    public AssetFileDescriptor openAssetFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        try {
            // Drops the leading slash, so path /videos/clip.mp4 opens asset videos/clip.mp4. The
            // mode argument is not checked. Any IOException from openFd, including the one
            // AssetManager raises for assets stored compressed, reaches the caller as
            // FileNotFoundException, the same as a missing asset.
            return getContext().getAssets().openFd(uri.getPath().substring(1));
        } catch (IOException e) {
            throw new FileNotFoundException("No asset for " + uri);
        }
    }

    @Override
    public boolean onCreate() {
        // There is nothing to set up; returning true reports that the provider loaded.
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        throw new UnsupportedOperationException("Assets are read-only.");
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("Assets are read-only.");
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("Assets are read-only.");
    }
}
