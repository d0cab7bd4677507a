/*
 * Tests the Compose `MainToolbar` bound to a `DocumentState` from `rememberDocumentState` for a
 * two-page PDF written with PDFBox. The screen is 600 x 400 dp. Some items appear as icons, and
 * Share appears only inside the overflow menu. Before the state's fragment is added to the
 * activity, taps on items are not recorded. After it is committed, the document is loaded with the
 * written page sizes, and clicks on Search and on Share in the overflow are recorded in order in
 * the fragment's selected options.
 */
package com.pspdfkit.jetpack.compose.components

import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import com.pspdfkit.jetpack.compose.interactors.DocumentState
import com.pspdfkit.jetpack.compose.interactors.rememberDocumentState
import com.pspdfkit.jetpack.compose.utilities.ExperimentalPSPDFKitApi
import com.pspdfkit.ui.PdfActivity
import com.pspdfkit.utils.Size
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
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
        // The toolbar title is the file name without its extension.
        val file = File(activity.filesDir, "report.pdf")
        PDDocument().use { pdf ->
            pdf.addPage(PDPage(PDRectangle(200f, 300f)))
            pdf.addPage(PDPage(PDRectangle(400f, 500f)))
            pdf.save(file)
        }
        lateinit var state: DocumentState
        activity.setContent {
            state = rememberDocumentState(Uri.fromFile(file))
            MainToolbar(documentState = state)
        }
        // Read once; the later assertions see the clicks, so this list keeps receiving selections
        // after it is read.
        val selected = state.fragment.implementation.selectedOptions

        rule.onNodeWithText("report").assertIsDisplayed()
        // Share is not an icon on the bar.
        rule.onNodeWithContentDescription("Share").assertDoesNotExist()
        // Before the document has loaded the items are disabled: a tap does nothing.
        rule.onNodeWithContentDescription("Search").assertIsDisplayed().performClick()
        assertEquals(listOf<Int>(), selected)

        // `commitNow` adds the fragment at once, which loads the document before the next line
        // reads it.
        activity.supportFragmentManager.beginTransaction().add(state.fragment, "document").commitNow()
        val document = state.fragment.document!!
        // The page sizes PDFBox wrote come back unchanged.
        assertEquals(listOf(Size(200f, 300f), Size(400f, 500f)), (0 until document.pageCount).map { document.getPageSize(it) })
        rule.onNodeWithContentDescription("Search").performClick()
        rule.onNodeWithContentDescription("Show More Options").performClick()
        rule.onNodeWithText("Share").assertIsDisplayed().performClick()
        // Lets the click and the menu's closing settle before the checks.
        rule.waitForIdle()

        assertEquals(listOf(PdfActivity.MENU_OPTION_SEARCH, PdfActivity.MENU_OPTION_SHARE), selected)
        // Choosing an item closes the overflow menu.
        rule.onNodeWithText("Share").assertDoesNotExist()
    }
}
