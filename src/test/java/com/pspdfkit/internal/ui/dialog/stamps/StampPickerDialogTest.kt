/*
 * Opens StampPickerDialog in an AppCompatActivity, feeds it stamp items through the
 * activity-scoped StampPickerViewmodel, and records every listener call. The tests pick a
 * predefined stamp, build a custom one in the creator, and leave the creator and then the dialog
 * with their back buttons. They also check that a single grid item creates its stamp annotation
 * once and stops waiting for the rendered appearance when it leaves composition.
 */
package com.pspdfkit.internal.ui.dialog.stamps

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.pspdfkit.annotations.appearance.AppearanceStreamGenerator
import com.pspdfkit.annotations.stamps.PredefinedStampType
import com.pspdfkit.annotations.stamps.StampPickerItem
import com.pspdfkit.internal.ui.dialog.stamps.composables.StampGridItem
import com.pspdfkit.internal.utilities.LocalizationUtils
import com.pspdfkit.internal.utilities.PresentationUtils
import io.reactivex.rxjava3.subjects.SingleSubject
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

/** The stamp picker dialog picks a stamp, and its creator makes a custom stamp. */
@RunWith(RobolectricTestRunner::class)
class StampPickerDialogTest {
    /**
     * Not a rule by itself: the chain below wraps it, so the activity is registered first.
     */
    private val compose = createAndroidComposeRule<AppCompatActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, AppCompatActivity::class.java))
        }
    }).around(compose)

    /**
     * Records each onStampPicked call as the item paired with the dismissed flag.
     */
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
            // ViewModelProvider returns one view model per activity and class, so a later call
            // without items still sees the data pushed here.
            ViewModelProvider(activity, StampPickerViewmodel.Factory)[StampPickerViewmodel::class.java]
                .updateStampData(StampData(items = listOf(approved, custom), pageIndex = 2))
        }
        lateinit var dialog: StampPickerDialog
        // show() runs on the main thread, and waitForIdle lets the dialog compose before it is
        // returned.
        compose.runOnUiThread { dialog = StampPickerDialog.show(activity.supportFragmentManager, listener) }
        compose.waitForIdle()
        return dialog
    }

    @Test
    fun pickingAStampReportsItAndTheNextPickerShowsTheGrid() {
        val dialog = showPicker()
        assertEquals(2, dialog.pageIndex)
        // Of the approved and custom items pushed, only the approved one is expected in items.
        assertEquals(listOf("Approved"), dialog.items.map { it.title })

        // Tags follow grid position: stamp_0 is the approved stamp and stamp_1 the custom one.
        compose.onNodeWithTag("stamp_0").performClick()
        assertEquals("Approved", picked.single().first?.title)
        assertTrue(picked.single().second)

        compose.runOnUiThread { dialog.dismissNow() }
        // The second picker reuses the stored data and is expected to open on the grid, not the
        // creator.
        assertFalse(showPicker(withItems = false).stampPickerLayout!!.isCustomStampCreatorOpen)
    }

    @Test
    fun customStampCreatorMakesAStampWithTitleColourAndDate() {
        val dialog = showPicker()
        compose.onNodeWithTag("stamp_1").performClick()
        assertTrue(dialog.stampPickerLayout!!.isCustomStampCreatorOpen)
        // The accept button is absent until a title is typed.
        compose.onNodeWithTag("fab_accept_custom_stamp").assertDoesNotExist()

        compose.onNode(hasSetTextAction()).performTextInput("Checked")
        compose.onNodeWithTag("fab_accept_custom_stamp").performClick()
        // With no colour chosen, the stamp text is black.
        assertEquals(Color.BLACK, picked.last().first!!.textColor)

        // Colour tag index 2 matches index 2 of the default custom stamp colours, and clicking the
        // date text adds the date as the subtitle.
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
        // onNode needs exactly one match, so the creator is expected to expose a single node with
        // the Button role, and clicking it closes the creator.
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        assertFalse(dialog.stampPickerLayout!!.isCustomStampCreatorOpen)

        // The picker's own back button then closes the dialog without any pick being reported.
        compose.onNodeWithTag("stamp_picker_back").performClick()
        compose.waitForIdle()
        assertFalse(dialog.isAdded)
        assertTrue(picked.isEmpty())
    }

    @Test
    fun gridItemDrawsItsStampOnceAndStopsWaitingForTheAppearanceWhenItLeaves() {
        // The test completes this subject by hand to control when the appearance bitmap arrives.
        val appearance = SingleSubject.create<Bitmap>()
        var drawn = 0
        val item = object : StampPickerItem(PredefinedStampType.APPROVED, "Approved", null, 200f, 70f, Color.RED) {
            override fun getAppearanceStreamGenerator() = object : AppearanceStreamGenerator {}
            override fun renderAppearanceStreamToBitmapAsync(context: Context) = appearance
            // Counts each stamp annotation the grid item creates.
            override fun createStampAnnotation(pageIndex: Int) = super.createStampAnnotation(pageIndex).also { drawn++ }
        }
        var shown by mutableStateOf(true)
        compose.setContent { if (shown) StampGridItem(Modifier.size(100.dp), item) }
        compose.waitForIdle()
        assertEquals(1, drawn)
        assertTrue(appearance.hasObservers())
        appearance.onSuccess(Bitmap.createBitmap(20, 7, Bitmap.Config.ARGB_8888))
        compose.waitForIdle()
        // Delivering the bitmap does not create a second annotation.
        assertEquals(1, drawn)

        // Taking the item out of composition is expected to unsubscribe from the pending
        // appearance.
        shown = false
        compose.waitForIdle()
        assertFalse(appearance.hasObservers())
    }
}
