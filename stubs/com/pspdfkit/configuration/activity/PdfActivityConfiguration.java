// Stand-in for the SDK's public API (not served): which screens and buttons a document activity offers, built once.
package com.pspdfkit.configuration.activity;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.sharing.ShareFeatures;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.Objects;

public final class PdfActivityConfiguration implements Serializable {
    private final PdfConfiguration configuration;
    private final boolean outlineEnabled;
    private final boolean annotationListEnabled;
    private final boolean bookmarkListEnabled;
    private final boolean documentInfoViewEnabled;
    private final boolean documentInfoViewSeparated;
    private final boolean readerViewEnabled;
    private final boolean printingEnabled;
    private final boolean signatureButtonPositionForcedInMainToolbar;
    private final boolean settingsItemEnabled;
    private final boolean searchEnabled;
    private final boolean thumbnailGridEnabled;

    private PdfActivityConfiguration(Builder builder) {
        configuration = builder.configurationBuilder.build();
        outlineEnabled = builder.outlineEnabled;
        annotationListEnabled = builder.annotationListEnabled;
        bookmarkListEnabled = builder.bookmarkListEnabled;
        documentInfoViewEnabled = builder.documentInfoViewEnabled;
        documentInfoViewSeparated = builder.documentInfoViewSeparated;
        readerViewEnabled = builder.readerViewEnabled;
        printingEnabled = builder.printingEnabled;
        signatureButtonPositionForcedInMainToolbar = builder.signatureButtonPositionForcedInMainToolbar;
        settingsItemEnabled = builder.settingsItemEnabled;
        searchEnabled = builder.searchEnabled;
        thumbnailGridEnabled = builder.thumbnailGridEnabled;
    }

    @NonNull
    public PdfConfiguration getConfiguration() {
        return configuration;
    }

    public boolean isOutlineEnabled() {
        return outlineEnabled;
    }

    public boolean isAnnotationListEnabled() {
        return annotationListEnabled;
    }

    public boolean isBookmarkListEnabled() {
        return bookmarkListEnabled;
    }

    public boolean isDocumentInfoViewEnabled() {
        return documentInfoViewEnabled;
    }

    /** Whether document info has its own toolbar button instead of a tab in the outline. */
    public boolean isDocumentInfoViewSeparated() {
        return documentInfoViewSeparated;
    }

    public boolean isReaderViewEnabled() {
        return readerViewEnabled;
    }

    public boolean isPrintingEnabled() {
        return printingEnabled;
    }

    public boolean isSignatureButtonPositionForcedInMainToolbar() {
        return signatureButtonPositionForcedInMainToolbar;
    }

    public boolean isSettingsItemEnabled() {
        return settingsItemEnabled;
    }

    public boolean isSearchEnabled() {
        return searchEnabled;
    }

    public boolean isThumbnailGridEnabled() {
        return thumbnailGridEnabled;
    }

    // Compared by value, so that a configuration built again with the same settings counts as the same.
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PdfActivityConfiguration)) return false;
        PdfActivityConfiguration other = (PdfActivityConfiguration) o;
        return configuration.equals(other.configuration)
            && outlineEnabled == other.outlineEnabled
            && annotationListEnabled == other.annotationListEnabled
            && bookmarkListEnabled == other.bookmarkListEnabled
            && documentInfoViewEnabled == other.documentInfoViewEnabled
            && documentInfoViewSeparated == other.documentInfoViewSeparated
            && readerViewEnabled == other.readerViewEnabled
            && printingEnabled == other.printingEnabled
            && signatureButtonPositionForcedInMainToolbar == other.signatureButtonPositionForcedInMainToolbar
            && settingsItemEnabled == other.settingsItemEnabled
            && searchEnabled == other.searchEnabled
            && thumbnailGridEnabled == other.thumbnailGridEnabled;
    }

    @Override
    public int hashCode() {
        return Objects.hash(configuration, outlineEnabled, annotationListEnabled, bookmarkListEnabled, documentInfoViewEnabled,
            documentInfoViewSeparated, readerViewEnabled, printingEnabled, signatureButtonPositionForcedInMainToolbar, settingsItemEnabled,
            searchEnabled, thumbnailGridEnabled);
    }

    public static final class Builder {
        private final PdfConfiguration.Builder configurationBuilder = new PdfConfiguration.Builder();
        private boolean outlineEnabled = true;
        private boolean annotationListEnabled = true;
        private boolean bookmarkListEnabled = true;
        private boolean documentInfoViewEnabled = true;
        private boolean documentInfoViewSeparated = false;
        private boolean readerViewEnabled = true;
        private boolean printingEnabled = true;
        private boolean signatureButtonPositionForcedInMainToolbar = false;
        private boolean settingsItemEnabled = true;
        private boolean searchEnabled = true;
        private boolean thumbnailGridEnabled = true;

        public Builder(@NonNull Context context) {
        }

        @NonNull
        public Builder setSettingsItemEnabled(boolean enabled) {
            settingsItemEnabled = enabled;
            return this;
        }

        @NonNull
        public Builder setSearchEnabled(boolean enabled) {
            searchEnabled = enabled;
            return this;
        }

        @NonNull
        public Builder setThumbnailGridEnabled(boolean enabled) {
            thumbnailGridEnabled = enabled;
            return this;
        }

        @NonNull
        public Builder setOutlineEnabled(boolean enabled) {
            outlineEnabled = enabled;
            return this;
        }

        @NonNull
        public Builder setAnnotationListEnabled(boolean enabled) {
            annotationListEnabled = enabled;
            return this;
        }

        @NonNull
        public Builder setBookmarkListEnabled(boolean enabled) {
            bookmarkListEnabled = enabled;
            return this;
        }

        @NonNull
        public Builder setDocumentInfoViewEnabled(boolean enabled) {
            documentInfoViewEnabled = enabled;
            return this;
        }

        @NonNull
        public Builder setDocumentInfoViewSeparated(boolean separated) {
            documentInfoViewSeparated = separated;
            return this;
        }

        @NonNull
        public Builder setReaderViewEnabled(boolean enabled) {
            readerViewEnabled = enabled;
            return this;
        }

        @NonNull
        public Builder setPrintingEnabled(boolean enabled) {
            printingEnabled = enabled;
            return this;
        }

        @NonNull
        public Builder setSignatureButtonPositionForcedInMainToolbar(boolean forced) {
            signatureButtonPositionForcedInMainToolbar = forced;
            return this;
        }

        /**
         * Share features are the only part of the inner document configuration this builder
         * reaches in this stub; the SDK's builder also sets annotation editing, form editing and
         * other document options.
         */
        @NonNull
        public Builder setEnabledShareFeatures(@NonNull EnumSet<ShareFeatures> shareFeatures) {
            configurationBuilder.setEnabledShareFeatures(shareFeatures);
            return this;
        }

        @NonNull
        public PdfActivityConfiguration build() {
            return new PdfActivityConfiguration(this);
        }
    }
}
