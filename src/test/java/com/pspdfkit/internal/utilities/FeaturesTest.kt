/*
 * Checks Features answers when the licence in this test environment grants nothing, and how those
 * answers are cached per feature until release(). It also checks which activity configuration
 * settings decide whether the signature, outline, share, document info and reader view features
 * are available.
 */
package com.pspdfkit.internal.utilities

import android.content.pm.PackageManager
import android.graphics.RectF
import com.pspdfkit.annotations.NoteAnnotation
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.configuration.sharing.ShareFeatures
import com.pspdfkit.document.DocumentPermissions
import com.pspdfkit.internal.jni.NativeLicenseFeatures
import com.pspdfkit.internal.jni.NativeSignatureFeatureAvailability
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.utils.Size
import java.util.EnumSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeaturesTest {
    /**
     * JUnit creates a fresh instance for each test, so its licence cache starts empty.
     */
    private val features = Features()
    private val configuration = PdfConfiguration.Builder().build()
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Returns a new builder on each call, so settings never carry over between checks.
     */
    private fun activityConfiguration() = PdfActivityConfiguration.Builder(context)

    @Test
    fun refusingLicenceUnlocksNothingEvenWhereConfigurationAllowsIt() {
        // Every licence feature is expected to be refused. The feature's name is the failure
        // message, so a failing case names the feature.
        NativeLicenseFeatures.values().forEach { assertFalse(it.name, features.hasLicenseFeature(it)) }
        assertEquals(NativeSignatureFeatureAvailability.NONE, features.electronicSignatureFeatureAvailability)
        assertFalse(features.isElectronicSignaturesAvailable)
        assertFalse(features.isElectronicSignatureComponentAvailable)
        assertFalse(features.isUsingLegacySignatures)
        assertFalse(features.hasElectronicSignaturesButNotAnnotations())

        // Every document permission is granted, and the checks below are still expected to be
        // false.
        val document = InternalPdfDocument(listOf(listOf(Size(612f, 792f))), EnumSet.allOf(DocumentPermissions::class.java), false)
        assertFalse(features.canEditAnnotationsAndIsEnabled(configuration, document))
        assertFalse(features.hasFormsLicenseAndIsEnabled(configuration, document))
        assertFalse(features.hasContentEditingLicenseAndIsEnabled(configuration))
        assertFalse(features.canEditAnnotation(configuration, NoteAnnotation(0, RectF(), "Note")))
        AnnotationTool.values().forEach { assertFalse(it.name, features.canUseAnnotationTool(configuration, it)) }
    }

    @Test
    fun licenceAnswerIsCachedPerFeatureUntilRelease() {
        // Reads the private licenseCache map by reflection. The test holds that map object itself,
        // so the check after release() expects it to be emptied in place.
        @Suppress("UNCHECKED_CAST")
        val cache = Features::class.java.getDeclaredField("licenseCache").apply { isAccessible = true }.get(features) as Map<NativeLicenseFeatures, Boolean>
        features.hasLicenseFeature(NativeLicenseFeatures.REDACTION)
        // This combined check is expected to have looked up both annotation editing and electronic
        // signatures, adding them next to REDACTION.
        features.canEditAnnotationsOrSignaturesWithLicense()
        assertEquals(
            mapOf(NativeLicenseFeatures.REDACTION to false, NativeLicenseFeatures.ANNOTATION_EDITING to false, NativeLicenseFeatures.ELECTRONIC_SIGNATURES to false),
            cache,
        )
        features.release()
        assertTrue(cache.isEmpty())
    }

    @Test
    fun signatureButtonNeedsLicenceEvenWhenForcedIntoToolbar() {
        // Forcing the button into the main toolbar does not make signatures available without the
        // licence.
        assertFalse(activityConfiguration().setSignatureButtonPositionForcedInMainToolbar(true).build().isSignatureFeatureAvailable(features))
    }

    @Test
    fun outlineNeedsAnyOfItsLists() {
        val noLists = activityConfiguration().setOutlineEnabled(false).setAnnotationListEnabled(false)
        // With the outline and the annotation list off, the bookmark list alone decides.
        assertFalse(noLists.setBookmarkListEnabled(false).build().isOutlineFeatureAvailable())
        assertTrue(noLists.setBookmarkListEnabled(true).build().isOutlineFeatureAvailable())
    }

    @Test
    fun shareNeedsDocumentSharingOrPrinting() {
        val imagesOnly = EnumSet.of(ShareFeatures.IMAGE_SHARING)
        // Only image sharing with printing off is unavailable. Image sharing with printing at its
        // default, or the default share features with printing off, are available.
        assertFalse(activityConfiguration().setEnabledShareFeatures(imagesOnly).setPrintingEnabled(false).build().isShareFeatureAvailable())
        assertTrue(activityConfiguration().setEnabledShareFeatures(imagesOnly).build().isShareFeatureAvailable())
        assertTrue(activityConfiguration().setPrintingEnabled(false).build().isShareFeatureAvailable())
    }

    @Test
    fun documentInfoNeedsItsOwnButton() {
        // Off by default. With its own separate button it is available, unless the view itself is
        // disabled.
        assertFalse(activityConfiguration().build().isDocumentInfoFeatureAvailable())
        assertFalse(activityConfiguration().setDocumentInfoViewEnabled(false).setDocumentInfoViewSeparated(true).build().isDocumentInfoFeatureAvailable())
        assertTrue(activityConfiguration().setDocumentInfoViewSeparated(true).build().isDocumentInfoFeatureAvailable())
    }

    @Test
    fun readerViewNeedsSettingAndWebView() {
        assertFalse(activityConfiguration().build().isReaderViewFeatureAvailable(context))
        // The default settings become available only once the shadow package manager reports the
        // WebView system feature, and switching the setting off makes the feature unavailable
        // again.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true)
        assertTrue(activityConfiguration().build().isReaderViewFeatureAvailable(context))
        assertFalse(activityConfiguration().setReaderViewEnabled(false).build().isReaderViewFeatureAvailable(context))
    }
}
