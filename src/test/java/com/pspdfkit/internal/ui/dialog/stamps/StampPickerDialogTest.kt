package com.pspdfkit.internal.ui.dialog.stamps

import android.app.Application
import android.content.ComponentName
import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.pspdfkit.annotations.stamps.PredefinedStampType
import com.pspdfkit.annotations.stamps.StampPickerItem
import com.pspdfkit.internal.utilities.LocalizationUtils
import com.pspdfkit.internal.utilities.PresentationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** S9: the stamp picker dialog picks a stamp, and its creator makes a custom stamp. */
@RunWith(RobolectricTestRunner::class)
class StampPickerDialogTest {
    private val compose = createAndroidComposeRule<AppCompatActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, AppCompatActivity::class.java))
        }
    }).around(compose)

    private val picked = mutableListOf<Pair<StampPickerItem?, Boolean>>()
    private val listener = object : StampPickerDialog.StampPickerDialogListener {
        override fun onStampPicked(stampType: StampPickerItem?, isDismissed: Boolean) {
            picked.add(stampType to isDismissed)
        }
    }

    private fun showPicker(withItems: Boolean = true): StampPickerDialog {
        val activity = compose.activity
        val approved = StampPickerItem.fromPredefinedType(activity, PredefinedStampType.APPROVED).build()
        val custom = StampPickerItem.fromPredefinedType(activity, PredefinedStampType.CUSTOM).build()
        if (withItems) {
            ViewModelProvider(activity, StampPickerViewmodel.Factory)[StampPickerViewmodel::class.java]
                .updateStampData(StampData(items = listOf(approved, custom), pageIndex = 2))
        }
        lateinit var dialog: StampPickerDialog
        compose.runOnUiThread { dialog = StampPickerDialog.show(activity.supportFragmentManager, listener) }
        compose.waitForIdle()
        return dialog
    }

    @Test
    fun pickingAStampReportsItAndTheNextPickerShowsTheGrid() {
        val dialog = showPicker()
        assertEquals(2, dialog.pageIndex)
        assertEquals(listOf("Approved"), dialog.items.map { it.title })

        compose.onNodeWithTag("stamp_0").performClick()
        assertEquals("Approved", picked.single().first?.title)
        assertTrue(picked.single().second)

        compose.runOnUiThread { dialog.dismissNow() }
        assertFalse(showPicker(withItems = false).stampPickerLayout!!.isCustomStampCreatorOpen)
    }

    @Test
    fun customStampCreatorMakesAStampWithTitleColourAndDate() {
        val dialog = showPicker()
        compose.onNodeWithTag("stamp_1").performClick()
        assertTrue(dialog.stampPickerLayout!!.isCustomStampCreatorOpen)
        compose.onNodeWithTag("fab_accept_custom_stamp").assertDoesNotExist()

        compose.onNode(hasSetTextAction()).performTextInput("Checked")
        compose.onNodeWithTag("fab_accept_custom_stamp").performClick()
        assertEquals(Color.BLACK, picked.last().first!!.textColor)

        compose.onNodeWithTag("custom_stamp_color_2").performClick()
        val date = LocalizationUtils.getLocalizedDate(compose.activity)
        compose.onNodeWithText(date).performClick()
        compose.onNodeWithTag("fab_accept_custom_stamp").performClick()

        val stamp = picked.last().first!!
        assertEquals("Checked", stamp.title)
        assertEquals(date, stamp.subtitle)
        assertEquals(PresentationUtils.ANNOTATION_PICKER_DEFAULT_CUSTOM_STAMP_COLORS[2], stamp.textColor)
    }

    @Test
    fun backLeavesTheCreatorThenClosesThePicker() {
        val dialog = showPicker()
        compose.onNodeWithTag("stamp_1").performClick()
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        assertFalse(dialog.stampPickerLayout!!.isCustomStampCreatorOpen)

        compose.onNodeWithTag("stamp_picker_back").performClick()
        compose.waitForIdle()
        assertFalse(dialog.isAdded)
        assertTrue(picked.isEmpty())
    }
}
