/*
 * Drives SettingsViewModel both directly and through its Compose item under Robolectric. init
 * takes the current options, a nullable second set of options and a context, and publishes the
 * result in a state flow; the tests read its options and its isAnySettingChanged flag. The second
 * test renders SettingsViewItemContent in a LazyColumn with viewModel::updateOptions as its
 * callback. Clicking a switch therefore feeds back into the flow and recomposes the item.
 */
package com.pspdfkit.ui.settings

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import com.pspdfkit.configuration.page.PageLayoutMode
import com.pspdfkit.configuration.page.PageScrollMode
import com.pspdfkit.configuration.settings.SettingsMenuItemType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings view model tracks changes against the options it was opened with; the items switch them. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun initHidesAnUnmatchedTimeoutAndKeepsContinuousScrollingInAutoLayout() {
        val viewModel = SettingsViewModel()
        // Double layout with continuous scrolling and a 30-second timeout. init is expected to
        // show AUTO layout instead and to hide the screen-awake item, whereas the infinite timeout
        // below shows it.
        val options = SettingsOptions(layoutMode = PageLayoutMode.DOUBLE, scrollMode = PageScrollMode.CONTINUOUS, screenTimeoutMillis = 30_000L)
        viewModel.init(options, null, context)
        assertFalse(SettingsMenuItemType.SCREEN_AWAKE in viewModel.state.value.options.visibleItems)
        assertEquals(PageLayoutMode.AUTO, viewModel.state.value.options.layoutMode)
        // The switch to AUTO that init makes by itself is not reported as a change.
        assertFalse(viewModel.state.value.isAnySettingChanged)

        // Passing a second set of options that differs from the first (snapToPoint on) reports a
        // change right away, without any item being switched.
        viewModel.init(SettingsOptions(screenTimeoutMillis = TIMEOUT_INFINITE), SettingsOptions(snapToPoint = true), context)
        assertTrue(SettingsMenuItemType.SCREEN_AWAKE in viewModel.state.value.options.visibleItems)
        assertTrue(viewModel.state.value.isAnySettingChanged)
    }

    @Test
    fun switchesUpdateTheOptionsAndChangingBackClearsTheFlag() {
        val viewModel = SettingsViewModel()
        viewModel.init(SettingsOptions(), null, context)
        compose.setContent {
            // collectAsState recomposes the item each time updateOptions emits a new state.
            val state by viewModel.state.collectAsState()
            val listState = rememberLazyListState()
            val scope = rememberCoroutineScope()
            LazyColumn(state = listState) {
                // The item takes 16 dp, the current state, the update callback, a coroutine scope
                // and the list state; it is the only item of a LazyColumn that owns that list
                // state.
                item { SettingsViewItemContent(16.dp, state, viewModel::updateOptions, scope, listState) }
            }
        }
        // Smart guides stay hidden until snapping to self is turned on.
        compose.onAllNodesWithText("Show smart guides").assertCountEquals(0)
        val snapToSelf = compose.onNodeWithText("Snap to self")
        snapToSelf.assertIsOff().performClick()
        snapToSelf.assertIsOn()
        assertTrue(viewModel.state.value.options.snapToSelf)
        assertTrue(viewModel.state.value.isAnySettingChanged)
        compose.onNodeWithText("Show smart guides").assertExists()

        // Switching back restores the options the model was opened with, which clears the flag and
        // hides smart guides again.
        snapToSelf.performClick()
        assertFalse(viewModel.state.value.isAnySettingChanged)
        compose.onAllNodesWithText("Show smart guides").assertCountEquals(0)
    }
}
