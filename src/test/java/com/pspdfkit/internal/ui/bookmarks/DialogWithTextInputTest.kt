/*
 * Drives the text input dialog through its edit field and both buttons, recording every callback
 * in one list.
 */
package com.pspdfkit.internal.ui.bookmarks

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The text input dialog hands back the edited text, or tells of the cancel. */
@RunWith(RobolectricTestRunner::class)
class DialogWithTextInputTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun positiveButtonHandsBackTheEditedTextAndNegativeCancels() {
        val results = mutableListOf<String>()
        compose.setContent {
            DialogWithTextInput("Rename bookmark", "Pump", "Save", "Cancel", { results.add(it) }, { results.add("cancelled") }, {})
        }
        compose.onNodeWithText("Rename bookmark").assertExists()
        // hasSetTextAction finds the editable field, and replacement swaps the initial "Pump" for
        // the new text instead of appending to it.
        compose.onNode(hasSetTextAction()).performTextReplacement("Main pump")
        compose.onNodeWithText("Save").performClick()
        // The dialog is composed unconditionally, so Cancel can still be clicked after Save, and
        // the list records both results in click order.
        compose.onNodeWithText("Cancel").performClick()
        assertEquals(listOf("Main pump", "cancelled"), results)
    }
}
