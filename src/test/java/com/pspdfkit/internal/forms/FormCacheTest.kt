/*
 * Builds a FormCache over a three-page document from per-page field lists and tab-order lists
 * handed to NativeFormManager, and checks how widgets become form elements. Fields refer to their
 * widgets only by annotation object number. The tests expect fields with no widget to be left out,
 * the tab order to follow the per-page lists and to link elements across a page with no entries,
 * and added or removed fields to update the cached lists.
 */
package com.pspdfkit.internal.forms

import android.graphics.RectF
import com.pspdfkit.annotations.WidgetAnnotation
import com.pspdfkit.document.DocumentPermissions
import com.pspdfkit.internal.jni.NativeFormField
import com.pspdfkit.internal.jni.NativeFormManager
import com.pspdfkit.internal.jni.NativeTabOrder
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.utils.Size
import java.util.EnumSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormCacheTest {
    private val page = listOf(Size(612f, 792f))
    // Three providers of one page each; the middle one has no form fields.
    private val document = InternalPdfDocument(listOf(page, page, page), EnumSet.allOf(DocumentPermissions::class.java), false)
    /**
     * Declared after document because widget() adds each annotation to that document's annotation
     * provider, and Kotlin runs property initializers top to bottom.
     */
    private val widgetA = widget(0)
    private val widgetB = widget(0)
    private val widgetC = widget(2)
    /**
     * One tab order per page: page 0 lists B before A and then the number 999, page 1 is empty,
     * and page 2 holds C. The list is mutable because one test replaces entry 0 in place.
     */
    private val tabOrders = arrayListOf(
        NativeTabOrder(arrayListOf(widgetB.objectNumber, widgetA.objectNumber, 999)),
        NativeTabOrder(arrayListOf()),
        NativeTabOrder(arrayListOf(widgetC.objectNumber)),
    )
    /**
     * The orphan field on page 0 is given no object numbers at all.
     */
    private val nativeFields = arrayListOf(
        arrayListOf(field("a", widgetA), field("b", widgetB), field("orphan")),
        arrayListOf(),
        arrayListOf(field("c", widgetC)),
    )
    private val cache = FormCache(InternalFormProvider(), document, NativeFormManager(nativeFields, tabOrders))

    private fun widget(pageIndex: Int) =
        WidgetAnnotation(pageIndex, RectF(0f, 20f, 100f, 0f)).also { document.annotationProvider.addAnnotationToPage(it) }

    private fun field(name: String, vararg widgets: WidgetAnnotation) =
        NativeFormField(name, ArrayList(widgets.map { it.objectNumber }))

    @Test
    fun fieldsWithoutWidgetsAreDroppedAndElementsAttached() {
        // Page 0's a and b come before page 2's c, and the orphan with no widget is absent.
        assertEquals(listOf("a", "b", "c"), cache.formFields.map { it.fullyQualifiedName })
        assertNull(cache.getFieldByFullyQualifiedName(0, "orphan"))
        val fieldC = cache.getFieldByFullyQualifiedName(2, "c")!!
        assertEquals(listOf(cache.getFormElementForAnnotation(widgetC)), fieldC.formElements)
        assertSame(widgetC, fieldC.formElements[0].annotation)
    }

    @Test
    fun tabOrderFollowsEngineAndJoinsProvidersAcrossGaps() {
        val tabOrder = cache.tabOrder
        // B comes before A, as page 0 lists them, and the 999 entry adds no element.
        assertEquals(listOf(widgetB, widgetA, widgetC), tabOrder.map { it.annotation })
        val (b, a, c) = tabOrder
        assertNull(b.previousElement)
        assertSame(a, b.nextElement)
        // A links straight on to C, although page 1 contributes nothing in between.
        assertSame(c, a.nextElement)
        assertSame(a, c.previousElement)
        assertNull(c.nextElement)
    }

    @Test
    fun changedTabOrderIsRelinkedToNeighbours() {
        tabOrders[0] = NativeTabOrder(arrayListOf(widgetA.objectNumber, widgetB.objectNumber))
        cache.onTabOrderChanged(0)
        val (a, b, c) = cache.tabOrder
        assertEquals(listOf(widgetA, widgetB, widgetC), listOf(a, b, c).map { it.annotation })
        assertNull(a.previousElement)
        // After entry 0 is swapped and page 0 is reported changed, B rather than A now links on to
        // C.
        assertSame(c, b.nextElement)
        assertSame(b, c.previousElement)
    }

    @Test
    fun addedFieldReusesCachedFieldAndRemovedFieldKeepsItsElements() {
        val widgetD = widget(2)
        val added = cache.onFormFieldAdded(2, field("d", widgetD))
        // A second add with the same name and widget returns the very same field object.
        assertSame(added, cache.onFormFieldAdded(2, field("d", widgetD)))
        assertEquals(listOf(widgetD), added.formElements.map { it.annotation })
        assertEquals(4, cache.formElements.size)

        // Removing d drops the field, yet the element count stays at four: a, b, c and d's
        // element.
        cache.onFormFieldRemoved(2, field("d"))
        assertNull(cache.getFieldByFullyQualifiedName(2, "d"))
        assertEquals(listOf("a", "b", "c"), cache.formFields.map { it.fullyQualifiedName })
        assertEquals(4, cache.formElements.size)
    }
}
