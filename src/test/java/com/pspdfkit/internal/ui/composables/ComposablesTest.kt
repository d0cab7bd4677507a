/*
 * Tests three composables in a bare ComponentActivity: the drag-to-reorder modifier on a column of
 * equal rows, the swipe-to-delete background, and a compose view created for the view system,
 * whose composition is expected to end with its activity.
 */
package com.pspdfkit.internal.ui.composables

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material.DismissDirection
import androidx.compose.material.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.Lifecycle
import com.pspdfkit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Drag to reorder, the swipe-to-delete background, and compose views made for plain views. */
@RunWith(RobolectricTestRunner::class)
class ComposablesTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun draggingAnItemPastHalfTheNextOneSlidesThatOneAndMovesTheItem() {
        val items = listOf("a", "b", "c")
        // Each neighbour that slides is recorded with its direction. started stays -1 and stopped
        // stays null until the callbacks fire.
        val slides = mutableListOf<Pair<String, SlideState>>()
        var started = -1
        var stopped: Pair<Int, Int>? = null
        compose.setContent {
            // Each row is 100 px tall, and the same value is passed to dragToReorder as the row
            // height.
            val heightPx = 100
            Column {
                items.forEach { item ->
                    Box(
                        Modifier
                            .height(with(LocalDensity.current) { heightPx.toDp() })
                            .dragToReorder(item, items, heightPx, { slid, state -> slides.add(slid to state) }, onStartDrag = { started = it }) { from, to ->
                                stopped = from to to
                            }
                            .testTag(item),
                    ) { Text(item) }
                }
            }
        }
        // Holding past the long-press timeout starts the drag on a, at index 0. Moving 60 px
        // carries it more than half a row (50 px), so b slides up. Another 100 px makes 160 px,
        // past one and a half rows (150 px), so c slides up too. Releasing moves item 0 to index
        // 2.
        compose.onNodeWithTag("a").performTouchInput {
            down(center)
            advanceEventTime(viewConfiguration.longPressTimeoutMillis + 100)
            moveBy(Offset(0f, 60f))
            moveBy(Offset(0f, 100f))
            up()
        }
        compose.waitForIdle()
        assertEquals(0, started)
        assertEquals(listOf("b" to SlideState.UP, "c" to SlideState.UP), slides)
        assertEquals(0 to 2, stopped)
    }

    @Test
    fun swipeDeleteBackgroundShowsBehindTheRow() {
        compose.setContent {
            // Only checks that the background composes for an end-to-start swipe with a red colour
            // and the delete icon.
            SwipeDeleteBackground(DismissDirection.EndToStart, android.graphics.Color.RED, R.drawable.pspdf__ic_delete, SwipeDeleteBackgroundStyling(), Modifier.testTag("background"))
        }
        compose.onNodeWithTag("background").assertExists()
    }

    @Test
    fun composeViewShowsItsContentUntilTheActivityIsDestroyed() {
        var disposed = false
        // setContentView has to run on the main thread, hence runOnUiThread.
        compose.runOnUiThread {
            compose.activity.setContentView(
                createComposeView(compose.activity) {
                    // Sets disposed when the composition leaves, which the test expects only once
                    // the activity is destroyed.
                    DisposableEffect(Unit) { onDispose { disposed = true } }
                    Text("from a view")
                },
            )
        }
        compose.onNodeWithText("from a view").assertExists()
        assertFalse(disposed)
        compose.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)
        assertTrue(disposed)
    }
}
