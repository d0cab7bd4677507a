/*
 * Checks which menu options a PdfActivityConfiguration enables by default. It then shows the
 * compose MainToolbar for a trimmed configuration and a file that does not exist. The test builds
 * its own FragmentActivity, adds the document fragment from the remembered DocumentState, and
 * looks for toolbar icons by content description and for overflow entries by text.
 */
package com.pspdfkit.internal.ui.composables

import android.content.Context
import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.jetpack.compose.components.MainToolbar
import com.pspdfkit.jetpack.compose.interactors.DocumentState
import com.pspdfkit.jetpack.compose.interactors.rememberDocumentState
import com.pspdfkit.jetpack.compose.utilities.ExperimentalPSPDFKitApi
import com.pspdfkit.ui.PdfActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Menu options follow the configuration; the licensed ones stay hidden, as the licence refuses. */
@OptIn(ExperimentalPSPDFKitApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h400dp")
class MainToolbarFeatureFilterTest {
    /**
     * An empty compose rule starts no activity. Content is set on the Robolectric activity built
     * in the test, and the rule is used only to find nodes.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Maps each option id to isFeatureEnabled for this configuration, keeping the order given.
     */
    private fun PdfActivityConfiguration.enabled(vararg options: Int) = options.map { isFeatureEnabled(it, context) }

    @Test
    fun optionsFollowTheConfigurationAndLicensedOnesStayHidden() {
        val defaults = PdfActivityConfiguration.Builder(context).build()
        // Settings, search, thumbnail grid, outline and share are expected to be on by default.
        // Document info, annotation editing, signature, content editing and the id 99 are expected
        // to be off.
        assertEquals(
            listOf(true, true, true, true, true, false, false, false, false, false),
            defaults.enabled(
                PdfActivity.MENU_OPTION_SETTINGS, PdfActivity.MENU_OPTION_SEARCH, PdfActivity.MENU_OPTION_THUMBNAIL_GRID,
                PdfActivity.MENU_OPTION_OUTLINE, PdfActivity.MENU_OPTION_SHARE, PdfActivity.MENU_OPTION_DOCUMENT_INFO,
                PdfActivity.MENU_OPTION_EDIT_ANNOTATIONS, PdfActivity.MENU_OPTION_SIGNATURE, PdfActivity.MENU_OPTION_EDIT_CONTENT, 99,
            ),
        )

        // The toolbar offers only what the configuration and the licence allow; a file that is not
        // there does not load, so what is offered stays disabled.
        val trimmed = PdfActivityConfiguration.Builder(context)
            .setSettingsItemEnabled(false)
            .setSearchEnabled(false)
            .setThumbnailGridEnabled(false)
            .setOutlineEnabled(false)
            .setAnnotationListEnabled(false)
            .setBookmarkListEnabled(false)
            .setDocumentInfoViewSeparated(true)
            .build()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The state is created inside the composition and read back out here, so it is lateinit
        // and gets set before the fragment transaction below.
        lateinit var state: DocumentState
        activity.setContent {
            state = rememberDocumentState(Uri.fromFile(File(activity.filesDir, "missing.pdf")), trimmed)
            MainToolbar(documentState = state)
        }
        // commitNow attaches the fragment synchronously, so its document can be checked on the
        // next line.
        activity.supportFragmentManager.beginTransaction().add(state.fragment, "document").commitNow()
        assertNull(state.fragment.document)
        for (hidden in listOf("Thumbnail grid", "Search", "Outline", "Annotations", "Signature")) {
            rule.onNodeWithContentDescription(hidden).assertDoesNotExist()
        }
        // The remaining options sit behind the overflow button, which is opened before their text
        // entries are checked.
        rule.onNodeWithContentDescription("Show More Options").performClick()
        for (hidden in listOf("Settings", "Edit content", "Reader view")) {
            rule.onNodeWithText(hidden).assertDoesNotExist()
        }
        rule.onNodeWithText("Share").assertIsDisplayed().performClick()
        rule.onNodeWithText("Document info").assertIsDisplayed().performClick()
        // Both entries show and accept clicks, yet no option is recorded as selected.
        assertEquals(listOf<Int>(), state.fragment.implementation.selectedOptions)
    }
}
