/*
 * Tests `FreeTextAnnotationModeHandler` on a `PdfFragment` that shows two 250 x 500 pt pages. Each
 * handler is wrapped in a `SpecialModeView`, which is added to a page before `onEnterMode`, and
 * touch events are sent to the handler directly. A tap is a down and an up event followed by
 * idling through the double-tap timeout, so any work that waits out that window has run before the
 * test goes on. Created boxes are read back from the document's annotation provider. The tests
 * cover box creation, styling and selection, callouts, width-keeping configuration, and a tap on a
 * page that is not current, which scrolls there first.
 */
package com.pspdfkit.internal.views.page.handler

import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.fragment.app.FragmentActivity
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.BorderStyle
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.annotations.LineEndType
import com.pspdfkit.annotations.configuration.FreeTextAnnotationConfiguration
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager
import com.pspdfkit.document.DocumentPermissions
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler
import com.pspdfkit.internal.views.page.PageLayout
import com.pspdfkit.internal.views.page.SpecialModeView
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.inspector.views.BorderStylePreset
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant
import com.pspdfkit.utils.Size
import java.time.Duration
import java.util.EnumSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w500dp-h800dp-mdpi")
class FreeTextAnnotationModeHandlerTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    // Pages of 250 x 500 pt fitted to the 500 px wide view, 500 x 1000 px: view = 2 x PDF, y mirrored.
    private val document = InternalPdfDocument(listOf(listOf(Size(250f, 500f), Size(250f, 500f))), EnumSet.allOf(DocumentPermissions::class.java), false)
    private val fragment = PdfFragment(document).also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    /**
     * The creator name set here is checked on the created annotation.
     */
    private val creation = AnnotationCreationSpecialModeHandler(fragment, AnnotationPreferencesManager().apply { annotationCreator = "Ann" })

    /**
     * Adds the page view to the document view and idles once so it is laid out before touches
     * arrive.
     */
    private fun page(index: Int) = PageLayout(activity, PageLayout.State(document, index, 1f)).also {
        fragment.documentView!!.addView(it)
        idle(0)
    }

    private fun enter(tool: AnnotationTool, page: PageLayout) =
        FreeTextAnnotationModeHandler(creation, tool, AnnotationToolVariant.defaultVariant()).also {
            val view = SpecialModeView(activity, it)
            page.addView(view)
            it.onEnterMode(view)
        }

    /**
     * Down time and event time are equal; only the action and position vary.
     */
    private fun press(handler: FreeTextAnnotationModeHandler, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        handler.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    private fun tap(handler: FreeTextAnnotationModeHandler, x: Float, y: Float) {
        press(handler, MotionEvent.ACTION_DOWN, x, y)
        press(handler, MotionEvent.ACTION_UP, x, y)
        // Lets the main looper run through the double-tap window before the next step.
        idle(ViewConfiguration.getDoubleTapTimeout().toLong())
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun freeTexts() = document.annotationProvider.getAllAnnotationsOfType(EnumSet.of(AnnotationType.FREETEXT)).map { it as FreeTextAnnotation }

    @Test
    fun tapCreatesStyledSelectedBoxThatFollowsSettingsUntilFinished() {
        val page = page(0)
        val handler = enter(AnnotationTool.FREETEXT, page)
        // Set before the tap, so the new box is created with this thickness and border style.
        creation.setThickness(3f)
        creation.setBorderStylePreset(BorderStylePreset.SOLID)
        // View (100, 200) is PDF (100 / 2, 500 - 200 / 2) = (50, 400), the box's top-left corner.
        tap(handler, 100f, 200f)

        val box = freeTexts().single()
        // 80 dp at density 1 and zoom 1 is 40 pt, more than the 18 pt a 12 pt text and 3 pt border need.
        assertEquals(RectF(50f, 400f, 90f, 360f), box.boundingBox)
        assertEquals(listOf("Ann", BorderStyle.SOLID, 3f, "Helvetica"), listOf(box.creator, box.borderStyle, box.borderWidth, box.fontName))
        // The new box is selected in the page editor, so the color change below applies to it.
        assertSame(box, page.pageEditor.selectedAnnotation)
        creation.setColor(Color.RED)
        assertEquals(Color.RED, box.color)

        // Touches on the box are the editor's: no second box.
        tap(handler, 140f, 250f)
        assertEquals(1, freeTexts().size)

        // Near the bottom of the page: the box is kept on the page, 920..1000 px, and scrolled into the 800 px view.
        tap(handler, 300f, 950f)
        assertEquals(1000 - 800, fragment.documentView!!.scrollY)
        val second = freeTexts().last()
        assertSame(second, page.pageEditor.selectedAnnotation)
        creation.setColor(Color.BLUE)
        // Only the box selected last takes the new color; the first keeps red.
        assertEquals(listOf(Color.RED, Color.BLUE), freeTexts().map { it.color })
    }

    @Test
    fun calloutIsFittedToTextWithLineToTheLeft() {
        val handler = enter(AnnotationTool.FREETEXT_CALLOUT, page(0))
        tap(handler, 100f, 200f)

        val callout = freeTexts().single()
        // The callout tool gives a handler of the callout type and an annotation with the callout
        // intent.
        assertEquals(PageModeHandlerType.FREETEXT_CALLOUT_ANNOTATIONS, handler.pageModeHandlerType)
        assertEquals(FreeTextAnnotation.FreeTextAnnotationIntent.FREE_TEXT_CALLOUT, callout.intent)
        assertEquals(LineEndType.OPEN_ARROW, callout.lineEnd)
        val box = callout.boundingBox
        assertEquals(PointF(50f, 400f), PointF(box.left, box.top))
        // The box's top-left is the tap point, but its width is fitted to the text rather than set
        // to the 40 pt default.
        assertTrue(box.width() < 40f)
        val centerY = box.centerY()
        // The line starts at page x 0, 50 pt below the box's centre, bends at x 25 on the centre
        // line, and ends at the box's left edge, x 50.
        assertEquals(listOf(PointF(0f, centerY - 50f), PointF(25f, centerY), PointF(50f, centerY)), callout.callOutPoints)
    }

    @Test
    fun verticalResizingKeepsWidth() {
        // Registered before the handler is created; with it the box keeps the full 40 pt width and
        // only its height is fitted.
        fragment.annotationConfiguration.put(AnnotationTool.FREETEXT, AnnotationToolVariant.defaultVariant(), FreeTextAnnotationConfiguration(false, true))
        tap(enter(AnnotationTool.FREETEXT, page(0)), 100f, 200f)
        val box = freeTexts().single().boundingBox
        assertEquals(40f, box.width())
        assertTrue(box.height() < 40f)
    }

    @Test
    fun tapOnOtherPageStartsEditingThereAtTheTappedPointOnceScrolled() {
        // The handler works on page 1 while the fragment still shows page 0.
        val handler = enter(AnnotationTool.FREETEXT, page(1))
        tap(handler, 100f, 200f)
        // The first tap only brings page 1 forward; no box is created yet.
        assertEquals(1, fragment.pageIndex)
        assertTrue(freeTexts().isEmpty())

        // The user touches again before the scroll has ended.
        press(handler, MotionEvent.ACTION_DOWN, 300f, 600f)
        // After the scroll, the box is created at the first tap's point (50, 400) on page 1, not
        // at the later press.
        idle(500)
        val box = freeTexts().single()
        assertEquals(1, box.pageIndex)
        assertEquals(PointF(50f, 400f), PointF(box.boundingBox.left, box.boundingBox.top))

        // Leaving page 1 and coming back creates no further box, so the delayed creation happens
        // only once.
        fragment.setPageIndex(0, false)
        fragment.setPageIndex(1, false)
        assertEquals(1, freeTexts().size)
    }
}
