/*
 * Checks under Robolectric that document states remembered in composition come back after a
 * saved-instance-state round trip as new objects of the same classes, with the same sources and
 * titles. It also checks that the default document manager keeps any listeners passed to it. The
 * first test captures the states through a variable that the content lambda reassigns on every
 * composition, so reading it after the emulated restore gives the recreated set.
 */
package com.pspdfkit.jetpack.compose.interactors

import android.net.Uri
import android.os.Parcel
import androidx.compose.ui.test.junit4.StateRestorationTester
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import com.pspdfkit.document.providers.DataProvider
import com.pspdfkit.jetpack.compose.utilities.ExperimentalPSPDFKitApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Minimal in-memory provider whose title is the given name and which holds no bytes: its size is
 * zero, reads return an empty array, and it writes only the name to a parcel.
 */
private class NamedProvider(private val name: String) : DataProvider {
    override fun getTitle() = name
    override fun getSize() = 0L
    override fun read(size: Long, offset: Long) = ByteArray(0)
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
}

@OptIn(ExperimentalPSPDFKitApi::class)
@RunWith(RobolectricTestRunner::class)
class DocumentStateTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun rememberedStatesSurviveRecreationAndTakeTheirTitles() {
        val manual = Uri.fromFile(File("/sdcard/Manual.pdf"))
        val scan = Uri.fromFile(File("/sdcard/scan.png"))
        val report = NamedProvider("Report")
        val photo = NamedProvider("Photo")
        // Reassigned on every composition of the content below, so after the restore it holds the
        // recomposed states rather than the first ones.
        var states = listOf<DocumentState>()
        val restoration = StateRestorationTester(rule)
        restoration.setContent {
            states = listOf(
                rememberDocumentState(manual),
                rememberDocumentState(report),
                rememberImageDocumentState(scan),
                rememberImageDocumentState(photo),
            )
        }
        // Keeps the first composition's states to compare against after the restore.
        val before = states

        // Disposes the content and composes it again from the saved state, so each remember call
        // restores its state instead of creating a fresh one.
        restoration.emulateSavedInstanceStateRestore()

        // The expected titles show the file name without its extension for file URIs (Manual.pdf
        // gives Manual, scan.png gives scan) and getTitle for providers.
        assertEquals(listOf("Manual", "Report", "scan", "Photo"), states.map { it.title })
        // zip pairs restored and saved states by position, which works because the content always
        // builds the list in the same order; each restored state must be a new object of its saved
        // one's concrete class.
        states.zip(before).forEach { (restored, saved) ->
            assertNotSame(saved, restored)
            assertEquals(saved.javaClass, restored.javaClass)
        }
        // URI-backed states are compared by value, while provider-backed ones must hold the very
        // same provider instance.
        assertEquals(manual, (states[0] as DocumentStateWithUri).documentUri)
        assertSame(report, (states[1] as DocumentStateWithDataProvider).dataProvider)
        assertEquals(scan, (states[2] as ImageDocumentStateWithUri).documentUri)
        assertSame(photo, (states[3] as ImageDocumentStateWithDataProvider).dataProvider)
        // Only file URIs have a file name to show.
        assertEquals("", DocumentStateWithUri(ApplicationProvider.getApplicationContext(), Uri.parse("content://docs/7"), (states[0] as DocumentStateWithUri).configuration).title)
    }

    @Test
    fun defaultDocumentManagerCarriesTheGivenListeners() {
        val documentListener = DocumentListener(onDocumentLoaded = {})
        val uiListener = UiListener(onImmersiveModeEnabled = {})
        // Filled from inside setContent, where the managers are built during composition; the
        // asserts run after setContent returns.
        var given: DocumentManager? = null
        var defaults: DocumentManager? = null
        rule.setContent {
            given = getDefaultDocumentManager(documentListener = documentListener, uiListener = uiListener)
            defaults = getDefaultDocumentManager()
        }

        assertSame(documentListener, given!!.documentListener)
        assertSame(uiListener, given!!.uiListener)
        // Without arguments, the manager's listeners exist but their callbacks are null.
        assertNull(defaults!!.documentListener.onDocumentLoaded)
        assertNull(defaults!!.uiListener.onDocumentScroll)
    }
}
