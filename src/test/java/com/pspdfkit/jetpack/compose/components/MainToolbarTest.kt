package com.pspdfkit.jetpack.compose.components

import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.jetpack.compose.interactors.DocumentStateWithUri
import com.pspdfkit.jetpack.compose.utilities.ExperimentalPSPDFKitApi
import com.pspdfkit.ui.PdfActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@OptIn(ExperimentalPSPDFKitApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h400dp")
class MainToolbarTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun showsAlwaysShownItemsAsIconsAndTheRestInTheOverflowEnabledOnceTheDocumentLoads() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val state = DocumentStateWithUri(activity, Uri.fromFile(File("/sdcard/report.pdf")), PdfActivityConfiguration.Builder(activity).build())
        val selected = state.fragment.implementation.selectedOptions
        activity.setContent { MainToolbar(documentState = state) }

        rule.onNodeWithText("report").assertIsDisplayed()
        rule.onNodeWithContentDescription("Share").assertDoesNotExist()
        // Before the document has loaded the items are disabled: a tap does nothing.
        rule.onNodeWithContentDescription("Search").assertIsDisplayed().performClick()
        assertEquals(listOf<Int>(), selected)

        activity.supportFragmentManager.beginTransaction().add(state.fragment, "document").commitNow()
        rule.onNodeWithContentDescription("Search").performClick()
        rule.onNodeWithContentDescription("Show More Options").performClick()
        rule.onNodeWithText("Share").assertIsDisplayed().performClick()
        rule.waitForIdle()

        assertEquals(listOf(PdfActivity.MENU_OPTION_SEARCH, PdfActivity.MENU_OPTION_SHARE), selected)
        rule.onNodeWithText("Share").assertDoesNotExist()
    }
}
