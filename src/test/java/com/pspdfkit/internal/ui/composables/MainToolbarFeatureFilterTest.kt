package com.pspdfkit.internal.ui.composables

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.ui.PdfActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** S15 (toolbar part): menu options follow the configuration; the licensed ones stay hidden, as the licence refuses. */
@RunWith(RobolectricTestRunner::class)
class MainToolbarFeatureFilterTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun PdfActivityConfiguration.enabled(vararg options: Int) = options.map { isFeatureEnabled(it, context) }

    @Test
    fun optionsFollowTheConfigurationAndLicensedOnesStayHidden() {
        val defaults = PdfActivityConfiguration.Builder(context).build()
        assertEquals(
            listOf(true, true, true, true, true, false, false, false, false, false),
            defaults.enabled(
                PdfActivity.MENU_OPTION_SETTINGS, PdfActivity.MENU_OPTION_SEARCH, PdfActivity.MENU_OPTION_THUMBNAIL_GRID,
                PdfActivity.MENU_OPTION_OUTLINE, PdfActivity.MENU_OPTION_SHARE, PdfActivity.MENU_OPTION_DOCUMENT_INFO,
                PdfActivity.MENU_OPTION_EDIT_ANNOTATIONS, PdfActivity.MENU_OPTION_SIGNATURE, PdfActivity.MENU_OPTION_EDIT_CONTENT, 99,
            ),
        )

        val trimmed = PdfActivityConfiguration.Builder(context)
            .setSettingsItemEnabled(false)
            .setSearchEnabled(false)
            .setThumbnailGridEnabled(false)
            .setOutlineEnabled(false)
            .setAnnotationListEnabled(false)
            .setBookmarkListEnabled(false)
            .setDocumentInfoViewSeparated(true)
            .build()
        assertEquals(
            listOf(false, false, false, false, true),
            trimmed.enabled(
                PdfActivity.MENU_OPTION_SETTINGS, PdfActivity.MENU_OPTION_SEARCH, PdfActivity.MENU_OPTION_THUMBNAIL_GRID,
                PdfActivity.MENU_OPTION_OUTLINE, PdfActivity.MENU_OPTION_DOCUMENT_INFO,
            ),
        )
    }
}
