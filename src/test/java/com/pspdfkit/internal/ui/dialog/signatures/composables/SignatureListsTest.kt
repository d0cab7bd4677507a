/*
 * Composes FontList and SignatureList with state owned by the test and checks the callbacks each
 * one fires. Changing a mutableStateOf from the test recomposes the list, which is how the typed
 * text, the shown signatures and the clear flag are driven.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables

import android.graphics.Color
import android.graphics.Typeface
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTouchInput
import com.pspdfkit.internal.ui.dialog.signatures.composables.util.SignatureEvent
import com.pspdfkit.signatures.Signature
import com.pspdfkit.ui.fonts.Font
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The font list picks a font; the signature list picks, checks and clears signatures. */
@RunWith(RobolectricTestRunner::class)
class SignatureListsTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun fontListShowsTheTypedSignatureInEachFontAndReportsThePick() {
        val fonts = listOf(Font("Serif", Typeface.SERIF), Font("Mono", Typeface.MONOSPACE))
        // Whitespace only, so each font row is expected to show the Signature placeholder instead.
        val typed = mutableStateOf<String?>("  ")
        val picked = mutableListOf<Font>()
        compose.setContent { FontList(fonts, { picked.add(it) }, fontColor = Color.BLUE, typedSignature = typed.value) }

        compose.onAllNodesWithText("Signature").assertCountEquals(2)
        typed.value = "J. Doe"
        // Once text is typed, each font row shows it, and clicking the second row reports
        // fonts[1].
        compose.onAllNodesWithText("J. Doe").assertCountEquals(2)[1].performClick()
        assertEquals(listOf(fonts[1]), picked)
    }

    @Test
    fun signatureListPicksOrChecksAndClears() {
        // The event comparisons below rely on each event's equals matching these exact Signature
        // objects.
        val signatures = listOf(Signature(), Signature())
        val events = mutableListOf<SignatureEvent>()
        val clear = mutableStateOf(false)
        val shown = mutableStateOf(emptyList<Signature>())
        compose.setContent { SignatureList(shown.value, { events.add(it) }, clear.value, Modifier) }
        // With no signatures, the empty message is shown and is found by its test tag.
        compose.onNodeWithTag("PSPDF_SIGNATURE_EMPTY_MESSAGE_TEXT").assertExists()

        shown.value = signatures
        // A plain click picks the signature and then reports an empty checked list.
        compose.onNodeWithTag("PSPDF_SIGNATURE_ITEM_0").performClick()
        assertEquals(listOf(SignatureEvent.OnSignaturePicked(signatures[0]), SignatureEvent.OnCheckedItemsChanged(emptyList())), events)

        events.clear()
        // A long click starts checking with item 0. Clicking item 1 and then item 0 again gives
        // three events in all, and the last one leaves only signatures[1] checked.
        compose.onNodeWithTag("PSPDF_SIGNATURE_ITEM_0").performTouchInput { longClick() }
        compose.onNodeWithTag("PSPDF_SIGNATURE_ITEM_1").performClick()
        compose.onNodeWithTag("PSPDF_SIGNATURE_ITEM_0").performClick()
        assertEquals(3, events.size)
        assertEquals(SignatureEvent.OnCheckedItemsChanged(listOf(signatures[1])), events.last())
        compose.onNodeWithTag("PSPDF_SIGNATURE_ITEM_1").assertIsSelected()

        // Setting the clear flag reports OnCheckedItemsCleared and deselects item 1, while the
        // list itself stays.
        clear.value = true
        compose.waitForIdle()
        assertEquals(SignatureEvent.OnCheckedItemsCleared, events.last())
        compose.onNodeWithTag("PSPDF_SIGNATURE_ITEM_1").assertIsNotSelected()
        compose.onNodeWithText("You don't have any signatures yet. Please come back later.").assertDoesNotExist()
    }
}
