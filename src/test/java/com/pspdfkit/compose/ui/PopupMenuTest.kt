/*
 * Compose tests for a popup menu shown at a press point, and for the position providers that place
 * the menu and its overflow drop-down. One test drives the rendered menu through its overflow
 * button. The other calls calculatePosition directly with a 400 by 800 anchor, so each expected
 * offset can be traced by hand.
 */
package com.pspdfkit.compose.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PopupMenuTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun showsTheItemsThatFitAndTheRestBehindMore() {
        val clicked = mutableListOf<String>()
        var dismissed = 0
        // Eight items are more than the bar shows, so the last ones sit behind the More button.
        val items = (1..8).map { n -> PopupMenuItemImpl("Action number $n") { clicked += "Action number $n" } }
        rule.setContent {
            PopupMenu(PopupMenuState.shownAt(Offset(100f, 300f), items), onDismiss = { dismissed++ })
        }

        rule.onNodeWithText("Action number 1").assertIsDisplayed()
        rule.onNodeWithText("Action number 8").assertIsNotDisplayed()
        rule.onNodeWithContentDescription("More").performClick()
        // Opening the overflow swaps the visible items, so the first item leaves the tree.
        rule.onNodeWithText("Action number 1").assertDoesNotExist()
        rule.onNodeWithText("Action number 8").assertIsDisplayed().performClick()
        rule.waitForIdle()

        assertEquals(listOf("Action number 8"), clicked)
        assertEquals(1, dismissed)
        rule.onNodeWithText("Action number 8").assertIsNotDisplayed()
    }

    @Test
    fun menuSitsAboveThePressInsideTheAnchorAndAnchorsTheDropDownAtItsEnd() {
        val anchor = IntRect(0, 0, 400, 800)
        var dropDownAnchor = IntOffset.Zero
        val menu = MenuPositionProvider(IntOffset(200, 300)) { dropDownAnchor = it }

        // Bottom centre on the press point.
        assertEquals(IntOffset(150, 260), menu.calculatePosition(anchor, IntSize(400, 800), LayoutDirection.Ltr, IntSize(100, 40)))
        // A press at (200, 300) and a 100 by 40 menu give x = 200 - 50 = 150 and y = 300 - 40 =
        // 260. The drop-down anchor is the menu's end edge, 150 + 100 = 250.
        assertEquals(IntOffset(250, 260), dropDownAnchor)
        // Near the top left corner it is pushed back inside the anchor.
        val corner = MenuPositionProvider(IntOffset(10, 10)) { dropDownAnchor = it }
        // The raw position (-40, -30) is clamped to the anchor's top left corner.
        assertEquals(IntOffset(0, 0), corner.calculatePosition(anchor, IntSize(400, 800), LayoutDirection.Rtl, IntSize(100, 40)))
        // In right-to-left layout the menu's end is its left edge, which is 0 here.
        assertEquals(IntOffset(0, 0), dropDownAnchor)
        // Wider than the anchor: left where the press puts it.
        assertEquals(IntOffset(-240, 260), menu.calculatePosition(anchor, IntSize(400, 800), LayoutDirection.Ltr, IntSize(880, 40)))

        val dropDown = DropDownPositionProvider(IntOffset(300, 50))
        // The drop-down's end edge meets the point: 300 - 120 = 180 left-to-right, while
        // right-to-left it starts at 300.
        assertEquals(IntOffset(180, 50), dropDown.calculatePosition(anchor, IntSize(400, 800), LayoutDirection.Ltr, IntSize(120, 90)))
        assertEquals(IntOffset(300, 50), dropDown.calculatePosition(anchor, IntSize(400, 800), LayoutDirection.Rtl, IntSize(120, 90)))
    }
}
