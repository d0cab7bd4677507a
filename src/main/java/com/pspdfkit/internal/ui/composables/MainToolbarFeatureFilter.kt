/*
 * Decides whether a main toolbar menu option is enabled by combining activity configuration flags
 * with the features reported by Modules. Each menu option maps to exactly one check. Some read a
 * configuration flag directly, others call feature availability helpers or native license checks.
 * The context is only used by the reader view branch.
 */
package com.pspdfkit.internal.ui.composables

import android.content.Context
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.internal.Modules
import com.pspdfkit.internal.utilities.isOutlineFeatureAvailable
import com.pspdfkit.internal.utilities.isReaderViewFeatureAvailable
import com.pspdfkit.internal.utilities.isShareFeatureAvailable
import com.pspdfkit.internal.utilities.isSignatureFeatureAvailable
import com.pspdfkit.internal.utilities.isDocumentInfoFeatureAvailable
import com.pspdfkit.ui.PdfActivity

/**
 * Returns if the given feature is enabled by configuration and by available modules.
 * Provide the context to resolve `MENU_OPTION_READER_VIEW` option.
 */
internal fun PdfActivityConfiguration.isFeatureEnabled(
    @PdfActivity.MenuOption menuOption: Int,
    context: Context,
): Boolean {
    // The native features are fetched once up front, although only the annotation, signature and
    // content editing branches read them.
    val nativeFeatures = Modules.getFeatures()
    // Any option without a branch, including an unrecognized integer, falls through to else and
    // returns false. A new menu option therefore stays disabled until a branch is added here.
    return when (menuOption) {
        PdfActivity.MENU_OPTION_SETTINGS -> {
            isSettingsItemEnabled
        }
        PdfActivity.MENU_OPTION_SEARCH -> {
            isSearchEnabled
        }
        PdfActivity.MENU_OPTION_READER_VIEW -> {
            isReaderViewFeatureAvailable(context)
        }
        PdfActivity.MENU_OPTION_EDIT_ANNOTATIONS -> {
            // The annotation check is run against the nested configuration property rather than
            // against the activity configuration itself.
            nativeFeatures.hasAnnotationsLicenseAndIsEnabled(configuration)
        }
        PdfActivity.MENU_OPTION_SIGNATURE -> {
            isSignatureFeatureAvailable(nativeFeatures)
        }
        PdfActivity.MENU_OPTION_OUTLINE -> {
            isOutlineFeatureAvailable()
        }
        PdfActivity.MENU_OPTION_SHARE -> {
            isShareFeatureAvailable()
        }
        PdfActivity.MENU_OPTION_EDIT_CONTENT -> {
            // Content editing goes through the same kind of license check as annotations, also
            // against the nested configuration.
            nativeFeatures.hasContentEditingLicenseAndIsEnabled(configuration)
        }
        PdfActivity.MENU_OPTION_DOCUMENT_INFO -> {
            isDocumentInfoFeatureAvailable()
        }
        PdfActivity.MENU_OPTION_THUMBNAIL_GRID -> {
            isThumbnailGridEnabled
        }
        else -> false
    }
}
