/*
 * Tests `GalleryImageStampAnnotationModeHandler`, which turns a tap on a page into a gallery image
 * pick and places the picked image as a stamp. Before `onEnterMode` a tap is not consumed and
 * `startImagePicker` starts no activity. After entering, the handler is listed as the creation
 * handler's active page mode handler, and a tap adds a fragment and starts an image content
 * request. Delivering a result that points to a PNG file adds a selected stamp on the page,
 * centred on the tap, and `onExitMode` unregisters the handler again.
 */
package com.pspdfkit.internal.views.page.handler

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager
import com.pspdfkit.document.DocumentPermissions
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler
import com.pspdfkit.internal.views.page.PageLayout
import com.pspdfkit.internal.views.page.SpecialModeView
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant
import com.pspdfkit.utils.Size
import java.io.File
import java.util.EnumSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GalleryImageStampAnnotationModeHandlerTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val document = InternalPdfDocument(listOf(listOf(Size(250f, 500f), Size(250f, 500f))), EnumSet.allOf(DocumentPermissions::class.java), false)
    private val fragment = PdfFragment(document).also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    private val creation = AnnotationCreationSpecialModeHandler(fragment, AnnotationPreferencesManager().apply { annotationCreator = "Ann" })
    /**
     * Page 1 is laid out directly at 500 x 1000 px without idling, so view coordinates are twice
     * the PDF ones with y flipped.
     */
    private val page = PageLayout(activity, PageLayout.State(document, 1, 1f)).also {
        fragment.documentView!!.addView(it, FrameLayout.LayoutParams(500, 1000))
        it.layout(0, 0, 500, 1000)
    }
    private val handler = GalleryImageStampAnnotationModeHandler(creation, AnnotationToolVariant.defaultVariant())

    /**
     * Returns whether the handler consumed the up event.
     */
    private fun tap(x: Float, y: Float): Boolean {
        val now = SystemClock.uptimeMillis()
        handler.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        return handler.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * The view must be on the page before `onEnterMode` is called.
     */
    private fun enter() = SpecialModeView(activity, handler).also {
        page.addView(it)
        handler.onEnterMode(it)
    }

    @Test
    fun nothingHappensBeforeTheModeIsEntered() {
        // Outside the mode a tap is not consumed, and asking for the picker launches nothing.
        assertFalse(tap(100f, 200f))
        handler.startImagePicker()
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun tapPicksImageFromGalleryAndPlacesStampCentredOnIt() {
        enter()
        assertEquals(listOf(handler), creation.activePageModeHandlers)
        assertTrue(tap(100f, 200f))

        // The pick is run through a fragment that the handler adds to the activity under this tag.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("com.pspdfkit.ui.GalleryImageStampAnnotationModeHandler.FRAGMENT_TAG.1"))
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        assertEquals("image/*", request.intent.type)

        val image = File(activity.cacheDir, "picked.png")
        // A 40 x 20 px PNG for the picker to return.
        image.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Delivers the pick as if the user had chosen this file.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))

        val stamp = document.annotationProvider.getAllAnnotationsOfType(EnumSet.of(AnnotationType.STAMP)).single() as StampAnnotation
        // The tap is (50, 400) in PDF.
        assertEquals(RectF(30f, 410f, 70f, 390f), stamp.boundingBox)
        assertEquals(listOf(1, "Ann", 40), listOf(stamp.pageIndex, stamp.creator, stamp.bitmap.width))
        assertSame(stamp, page.pageEditor.selectedAnnotation)

        handler.onExitMode()
        // Exiting removes the handler from the active list.
        assertTrue(creation.activePageModeHandlers.isEmpty())
    }
}
