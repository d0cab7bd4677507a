/*
 * Robolectric tests that load in-memory documents into a document info view model and drive it
 * only through the edit-mode toggle, reading items from the published state. Each toggle enters or
 * leaves editing; leaving writes the edited items back to the document and saves it. The save
 * listener registered in init logs each successful save. A read-only document, a throwing save and
 * a vetoing mode listener show how saveFailed and the editing flag end up.
 */
package com.pspdfkit.internal.documentinfo

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.pspdfkit.document.DocumentPermissions
import com.pspdfkit.document.PageBinding
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.internal.ui.documentinfo.DocumentInfoItem
import com.pspdfkit.internal.ui.documentinfo.PageBindingDocumentInfoItem
import com.pspdfkit.ui.documentinfo.OnDocumentInfoViewModeChangeListener
import com.pspdfkit.ui.documentinfo.OnDocumentInfoViewSaveListener
import com.pspdfkit.utils.Size
import java.io.IOException
import java.util.EnumSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The document info view model edits, saves, and refuses to save a read-only document. */
@RunWith(RobolectricTestRunner::class)
class DocumentInfoViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val viewModel = DocumentInfoViewModel()
    private val saved = mutableListOf<PdfDocument>()

    /**
     * Registered once per test instance, so saved stays empty unless a save completes.
     */
    init {
        viewModel.addOnDocumentInfoViewSaveListener(object : OnDocumentInfoViewSaveListener {
            override fun onDocumentInfoChangesSaved(document: PdfDocument) {
                saved.add(document)
            }
        })
    }

    /**
     * One list of equal page sizes; the third argument makes the document read-only.
     */
    private fun document(pages: Int, readOnly: Boolean) =
        InternalPdfDocument(listOf(List(pages) { Size(612f, 792f) }), EnumSet.allOf(DocumentPermissions::class.java), readOnly)

    /**
     * Flattens the state's item groups and takes the first item of the given type, throwing if
     * there is none.
     */
    private fun item(type: DocumentInfoItem.Type) = viewModel.state.value.list.flatMap { it.items }.first { it.type == type }

    @Test
    fun editedValuesAreWrittenToTheDocumentAndSaved() {
        val document = document(pages = 2, readOnly = false)
        document.pdfMetadata.title = "Report"
        // Marks the metadata unmodified, so the later wasModified check reflects only the view
        // model's save.
        document.pdfMetadata.clearModified()
        viewModel.addDocument(context, document)
        assertEquals("Report", item(DocumentInfoItem.Type.TITLE).getLabelValue(context))
        assertEquals("2", item(DocumentInfoItem.Type.PAGE_COUNT).getLabelValue(context))

        viewModel.onToggleEditModeFabPressed(context)
        assertTrue(viewModel.state.value.isInEditingMode)
        item(DocumentInfoItem.Type.TITLE).value = "Inspection report"
        // The keyword text is split on commas, trimmed, and its empty tail dropped, which gives
        // two keywords.
        item(DocumentInfoItem.Type.KEYWORDS).value = "pump, valve, "
        (item(DocumentInfoItem.Type.PAGE_BINDING) as PageBindingDocumentInfoItem).currentPageBinding = PageBinding.RIGHT_EDGE
        // Leaving edit mode writes the title, keywords and page binding to the document, saves it
        // once and clears its modified state.
        viewModel.onToggleEditModeFabPressed(context)

        assertEquals("Inspection report", document.pdfMetadata.title)
        assertEquals(listOf("pump", "valve"), document.pdfMetadata.keywords)
        assertEquals(PageBinding.RIGHT_EDGE, document.pageBinding)
        assertFalse(document.wasModified())
        assertEquals(listOf<PdfDocument>(document), saved)
        assertFalse(viewModel.state.value.isInEditingMode)
        assertFalse(viewModel.state.value.saveFailed)
    }

    @Test
    fun readOnlyDocumentIsNeverSavedAndAFailedSaveIsReported() {
        viewModel.addDocument(context, document(pages = 1, readOnly = true))
        // Entering and then leaving edit mode on a read-only document reports a failed save, and
        // editing still ends.
        viewModel.onToggleEditModeFabPressed(context)
        viewModel.onToggleEditModeFabPressed(context)
        assertTrue(viewModel.state.value.saveFailed)
        assertFalse(viewModel.state.value.isInEditingMode)

        viewModel.addDocument(context, object : InternalPdfDocument(listOf(listOf(Size(612f, 792f))), EnumSet.allOf(DocumentPermissions::class.java), false) {
            override fun saveIfModified(): Boolean = throw IOException("disk full")
        })
        // Entering edit mode clears the earlier failure. The throwing save sets it again on exit,
        // and no save is logged.
        viewModel.onToggleEditModeFabPressed(context)
        assertFalse(viewModel.state.value.saveFailed)
        viewModel.onToggleEditModeFabPressed(context)
        assertTrue(viewModel.state.value.saveFailed)
        assertFalse(viewModel.state.value.isInEditingMode)
        assertTrue(saved.isEmpty())
    }

    @Test
    fun modeListenerCanKeepTheViewInOrOutOfEditing() {
        val document = document(pages = 1, readOnly = false)
        viewModel.addDocument(context, document)
        var veto = true
        viewModel.addOnDocumentInfoViewModeChangeListener(object : OnDocumentInfoViewModeChangeListener {
            // Returning true from the listener keeps the current mode, both when entering and when
            // leaving.
            override fun onDocumentInfoViewEditingModeEnter() = veto
            override fun onDocumentInfoViewEditingModeExit() = veto
        })
        viewModel.onToggleEditModeFabPressed(context)
        assertFalse(viewModel.state.value.isInEditingMode)

        veto = false
        viewModel.onToggleEditModeFabPressed(context)
        veto = true
        item(DocumentInfoItem.Type.AUTHOR).value = "Dana"
        // With the exit vetoed, editing continues, and the typed author is neither written to the
        // document nor saved.
        viewModel.onToggleEditModeFabPressed(context)
        assertTrue(viewModel.state.value.isInEditingMode)
        assertEquals(null, document.pdfMetadata.author)
        assertTrue(saved.isEmpty())
    }
}
