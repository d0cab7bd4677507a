// Stand-in for the SDK's public API (not served): a document view's editing and sharing settings, built once.
package com.pspdfkit.configuration;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.annotations.AnnotationReplyFeatures;
import com.pspdfkit.configuration.sharing.ShareFeatures;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public final class PdfConfiguration implements Serializable {
    private final EnumSet<ShareFeatures> enabledShareFeatures;

    private PdfConfiguration(Builder builder) {
        this.enabledShareFeatures = EnumSet.copyOf(builder.enabledShareFeatures);
    }

    /**
     * Fixed to true in this stub whatever was built, as are the three checks below; the SDK's
     * configuration lets each be turned off.
     */
    public boolean isAnnotationEditingEnabled() {
        return true;
    }

    public boolean isContentEditingEnabled() {
        return true;
    }

    public boolean isFormEditingEnabled() {
        return true;
    }

    public boolean isMeasurementsEnabled() {
        return true;
    }

    /** Empty: every type is editable. */
    @NonNull
    public List<AnnotationType> getEditableAnnotationTypes() {
        return Collections.emptyList();
    }

    /** Empty: every tool is enabled. */
    @NonNull
    public List<AnnotationTool> getEnabledAnnotationTools() {
        return Collections.emptyList();
    }

    @NonNull
    public AnnotationReplyFeatures getAnnotationReplyFeatures() {
        return AnnotationReplyFeatures.ENABLED;
    }

    @NonNull
    public EnumSet<ShareFeatures> getEnabledShareFeatures() {
        return EnumSet.copyOf(enabledShareFeatures);
    }

    @Override
    public boolean equals(Object o) {
        // Equality here looks only at the share features, since they are the only setting this
        // stub keeps.
        return o instanceof PdfConfiguration && enabledShareFeatures.equals(((PdfConfiguration) o).enabledShareFeatures);
    }

    @Override
    public int hashCode() {
        return enabledShareFeatures.hashCode();
    }

    public static final class Builder {
        private EnumSet<ShareFeatures> enabledShareFeatures = EnumSet.allOf(ShareFeatures.class);

        @NonNull
        public Builder setEnabledShareFeatures(@NonNull EnumSet<ShareFeatures> enabledShareFeatures) {
            this.enabledShareFeatures = enabledShareFeatures;
            return this;
        }

        @NonNull
        public PdfConfiguration build() {
            return new PdfConfiguration(this);
        }
    }
}
