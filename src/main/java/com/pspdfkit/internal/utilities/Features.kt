/*
 * Decides whether license-gated features may be used by combining answers from the native license
 * with flags in a PdfConfiguration and, for some checks, the document's permissions and read-only
 * state. License answers are memoized per feature in a map until release() clears it, and most
 * public members are synchronized on the instance. Higher-level checks build on lower ones:
 * canEditAnnotation calls canEditAnnotationWithLicense and then canEditAnnotationType, which
 * starts from canEditAnnotationsAndIsEnabled. canUseAnnotationTool layers tool lists, editable
 * types and per-tool license or device checks on that same base check. Signature availability is
 * read from the license on each access and can be downgraded to legacy by a metadata flag.
 */
package com.pspdfkit.internal.utilities

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.configuration.annotations.AnnotationReplyFeatures
import com.pspdfkit.document.DocumentPermissions
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.internal.Modules
import com.pspdfkit.internal.annotations.shapedetector.ShapeDetector
import com.pspdfkit.internal.audio.recording.canRecordAudio
import com.pspdfkit.internal.jni.NativeLicense
import com.pspdfkit.internal.jni.NativeLicenseFeatures
import com.pspdfkit.internal.jni.NativeSignatureFeatureAvailability
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import java.util.EnumSet

/**
 * Single class controlling feature availability based on the license and the configuration.
 */
public open class Features {

    /**
     * Memoizes per-feature license answers; an entry stays until release(), so a changed license
     * is only seen after clearing.
     */
    private val licenseCache = mutableMapOf<NativeLicenseFeatures, Boolean>()

    @Synchronized
    public fun release() {
        // After clearing, the next hasLicenseFeature call for each feature queries the native
        // license again.
        licenseCache.clear()
    }

    @Synchronized
    public open fun hasLicenseFeature(feature: NativeLicenseFeatures): Boolean =
        licenseCache.getOrPut(feature) {
            // Each feature is queried as a one-element set, so the cached value answers exactly
            // that feature.
            val license = NativeLicense.license()
            license.supportsFeatures(EnumSet.of(feature))
        }

    /**
     * The electronic signatures license is checked only when annotation editing is not licensed.
     */
    @Synchronized
    public open fun canEditAnnotationsOrSignaturesWithLicense(): Boolean =
        hasLicenseFeature(NativeLicenseFeatures.ANNOTATION_EDITING) ||
            hasLicenseFeature(NativeLicenseFeatures.ELECTRONIC_SIGNATURES)

    /**
     * With the editing license, measurement annotations also need the measurement license and
     * redactions the redaction license. Without it, only signature annotations can pass, and only
     * under the electronic signatures license. Example: no editing license and a signature
     * annotation with ELECTRONIC_SIGNATURES gives true, while a non-signature annotation gives
     * false.
     */
    @Synchronized
    public open fun canEditAnnotationWithLicense(annotation: Annotation): Boolean {
        val hasEditingFeature = hasLicenseFeature(NativeLicenseFeatures.ANNOTATION_EDITING)
        if (hasEditingFeature) {
            if (annotation.isMeasurement && !hasLicenseFeature(NativeLicenseFeatures.MEASUREMENT_TOOLS)) {
                return false
            }

            if (annotation.type == AnnotationType.REDACT && !hasLicenseFeature(NativeLicenseFeatures.REDACTION)) {
                return false
            }
        } else if (annotation.isSignature) {
            return hasLicenseFeature(NativeLicenseFeatures.ELECTRONIC_SIGNATURES)
        }

        return hasEditingFeature
    }

    @Synchronized
    public open fun canEditAnnotationsAndIsEnabled(configuration: PdfConfiguration): Boolean =
        canEditAnnotationsOrSignaturesWithLicense() && configuration.isAnnotationEditingEnabled

    @Synchronized
    public fun canEditAnnotationsAndIsEnabled(configuration: PdfConfiguration, document: PdfDocument?): Boolean {
        // A null document or one that isn't an InternalPdfDocument gives false. The permission and
        // read-only checks run before the license and configuration check, which is only reached
        // if they pass.
        val internalDoc = document as? InternalPdfDocument
        return document != null &&
            document.hasPermission(DocumentPermissions.ANNOTATIONS_AND_FORMS) &&
            internalDoc != null &&
            !internalDoc.isReadOnly &&
            canEditAnnotationsAndIsEnabled(configuration)
    }

    @Synchronized
    public fun hasAnnotationsLicenseAndIsEnabled(configuration: PdfConfiguration): Boolean =
        hasLicenseFeature(NativeLicenseFeatures.ANNOTATION_EDITING) && configuration.isAnnotationEditingEnabled

    public fun hasContentEditingLicenseAndIsEnabled(configuration: PdfConfiguration): Boolean =
        hasLicenseFeature(NativeLicenseFeatures.CONTENT_EDITING) && configuration.isContentEditingEnabled

    @Synchronized
    public open fun canEditAnnotationType(configuration: PdfConfiguration, annotationType: AnnotationType): Boolean {
        if (!canEditAnnotationsAndIsEnabled(configuration)) return false

        // Redactions additionally require the redaction license.
        if (annotationType == AnnotationType.REDACT && !hasLicenseFeature(NativeLicenseFeatures.REDACTION)) return false

        // An empty editable type list means every type is editable; otherwise the type must be
        // listed.
        val editableAnnotationTypes = configuration.editableAnnotationTypes
        return editableAnnotationTypes.isEmpty() || editableAnnotationTypes.contains(annotationType)
    }

    @Synchronized
    public open fun canEditAnnotation(configuration: PdfConfiguration, annotation: Annotation): Boolean {
        if (!canEditAnnotationWithLicense(annotation)) return false

        val annotationType = annotation.type
        return canEditAnnotationType(configuration, annotationType)
    }

    /**
     * Checks run in order: the base editing check, NONE always allowed, eraser and multi-selection
     * needing only the enabled tool list, signatures needing signature availability, then the
     * editable type check and per-tool license or device checks.
     */
    public fun canUseAnnotationTool(configuration: PdfConfiguration, annotationTool: AnnotationTool): Boolean {
        // Unlike `canEditAnnotationType`, this function is specifically related to
        // whether the annotation tool can be used to create annotations.
        if (!canEditAnnotationsAndIsEnabled(configuration)) return false

        if (annotationTool == AnnotationTool.NONE) return true

        val editableAnnotationTypes = configuration.editableAnnotationTypes
        val enabledAnnotationTools = configuration.enabledAnnotationTools
        val annotationType = annotationTool.toAnnotationType()
        // An empty enabled tool list allows every tool. Example: with no enabled tools configured,
        // a tool that reaches the else branch returns true.
        val isEnabledToolOnly = enabledAnnotationTools.isEmpty() || enabledAnnotationTools.contains(annotationTool)

        // The eraser and multi-selection tool are both enabled tools,
        // but otherwise don't create new annotations.
        if (annotationTool == AnnotationTool.ERASER || annotationTool == AnnotationTool.ANNOTATION_MULTI_SELECTION) {
            return isEnabledToolOnly
        }

        // Signatures depend on signature availability instead of the editable annotation types.
        if (annotationTool == AnnotationTool.SIGNATURE) {
            return isElectronicSignaturesAvailable && isEnabledToolOnly
        }

        // Otherwise this has to be an annotation from a list of editable annotations.
        if (editableAnnotationTypes.isNotEmpty() && !editableAnnotationTypes.contains(annotationType)) {
            return false
        }

        return when (annotationTool) {
            AnnotationTool.REDACTION -> isEnabledToolOnly && hasLicenseFeature(NativeLicenseFeatures.REDACTION)
            // Magic ink also needs shape detection support, and sound needs audio recording to be
            // possible.
            AnnotationTool.MAGIC_INK -> isEnabledToolOnly && ShapeDetector.isSupported()
            AnnotationTool.SOUND -> isEnabledToolOnly && canRecordAudio()
            AnnotationTool.MEASUREMENT_DISTANCE,
            AnnotationTool.MEASUREMENT_PERIMETER,
            AnnotationTool.MEASUREMENT_AREA_POLYGON,
            AnnotationTool.MEASUREMENT_AREA_ELLIPSE,
            AnnotationTool.MEASUREMENT_AREA_RECT,
            -> isEnabledToolOnly && hasMeasurementsLicenseAndIsEnabled(configuration)

            // Scale calibration ignores the enabled tool list and needs only the measurement
            // license and the configuration flag.
            AnnotationTool.MEASUREMENT_SCALE_CALIBRATION -> hasMeasurementsLicenseAndIsEnabled(configuration)
            else -> isEnabledToolOnly
        }
    }

    @Synchronized
    public fun hasAnnotationRepliesLicenseAndIsEnabled(configuration: PdfConfiguration): Boolean =
        hasLicenseFeature(NativeLicenseFeatures.ANNOTATION_REPLIES) &&
            configuration.annotationReplyFeatures != AnnotationReplyFeatures.DISABLED

    @Synchronized
    public fun hasFormsLicenseAndIsEnabled(configuration: PdfConfiguration): Boolean =
        hasLicenseFeature(NativeLicenseFeatures.ACRO_FORMS) && configuration.isFormEditingEnabled

    @Synchronized
    public fun hasFormsLicenseAndIsEnabled(configuration: PdfConfiguration, document: PdfDocument?): Boolean {
        val internalDoc = document as? InternalPdfDocument
        // Forms need a writable internal document with either annotations-and-forms or fill-forms
        // permission, plus the forms license and flag.
        return document != null &&
            internalDoc != null &&
            !internalDoc.isReadOnly &&
            (
                document.hasPermission(DocumentPermissions.ANNOTATIONS_AND_FORMS) ||
                    document.hasPermission(DocumentPermissions.FILL_FORMS)
                ) &&
            hasFormsLicenseAndIsEnabled(configuration)
    }

    @Synchronized
    public fun hasMeasurementsLicenseAndIsEnabled(configuration: PdfConfiguration): Boolean =
        hasLicenseFeature(NativeLicenseFeatures.MEASUREMENT_TOOLS) && configuration.isMeasurementsEnabled

    /**
     * Resolves the application context on each call and delegates to the top-level canRecordAudio.
     */
    private fun canRecordAudio(): Boolean =
        canRecordAudio(ApplicationContextProvider.getApplicationContext())

    @get:Synchronized
    public val electronicSignatureFeatureAvailability: NativeSignatureFeatureAvailability
        get() {
            // Read from the native license on every access; this value is not kept in
            // licenseCache.
            val featureAvailability = NativeLicense.license().signatureFeatureAvailability()

            // Licensed Electronic Signatures fall back to the legacy implementation
            // when the metadata flag forces legacy signatures.
            if (featureAvailability == NativeSignatureFeatureAvailability.ELECTRONICSIGNATURES &&
                Modules.getMetaData().getForceLegacySignaturesFlag()
            ) {
                // Example: the license reports ELECTRONICSIGNATURES and the force flag is set, so
                // LEGACYSIGNATURES is returned, isElectronicSignatureComponentAvailable becomes
                // false and isUsingLegacySignatures true.
                return NativeSignatureFeatureAvailability.LEGACYSIGNATURES
            }
            return featureAvailability
        }

    /**
     * True for both legacy and electronic signature availability; only NONE gives false.
     */
    public val isElectronicSignaturesAvailable: Boolean
        get() = electronicSignatureFeatureAvailability != NativeSignatureFeatureAvailability.NONE

    /**
     * Tells if Electronic Signatures are available, but annotation editing is not.
     */
    @Synchronized
    public fun hasElectronicSignaturesButNotAnnotations(): Boolean =
        !hasLicenseFeature(NativeLicenseFeatures.ANNOTATION_EDITING) && isElectronicSignaturesAvailable

    /**
     * True only for ELECTRONICSIGNATURES as left after the legacy downgrade.
     */
    @get:Synchronized
    public open val isElectronicSignatureComponentAvailable: Boolean
        get() = when (electronicSignatureFeatureAvailability) {
            NativeSignatureFeatureAvailability.ELECTRONICSIGNATURES -> true
            else -> false
        }

    /**
     * True when the license reports legacy signatures or when the force flag downgraded electronic
     * signatures.
     */
    public val isUsingLegacySignatures: Boolean
        get() = when (electronicSignatureFeatureAvailability) {
            NativeSignatureFeatureAvailability.LEGACYSIGNATURES -> true
            else -> false
        }
}
