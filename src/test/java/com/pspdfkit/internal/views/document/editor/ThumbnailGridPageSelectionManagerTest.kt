/*
 * Tests `ThumbnailGridPageSelectionManager` against a real `ThumbnailGridRecyclerView` whose
 * adapter has five 100 x 100 px items laid out in a 100 x 500 px grid, so every position has a
 * bound holder. Binding calls `onViewHolderDirty`, which lets holders take their activated state
 * from the manager, and the listener counts selection-change callbacks. The tests check that
 * selection is ignored until pages are selectable, that out-of-range pages are dropped, that
 * selection follows moved pages, and that holders are left untouched while a drag is in progress
 * until they are refreshed.
 */
package com.pspdfkit.internal.views.document.editor

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThumbnailGridPageSelectionManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = ThumbnailGridPageSelectionManager()
    /**
     * Incremented by the listener on each reported selection change.
     */
    private var selectionChanges = 0
    private val grid = ThumbnailGridRecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = object : RecyclerView.Adapter<ThumbnailGridItemViewHolder>() {
            override fun getItemCount() = 5

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                ThumbnailGridItemViewHolder(DocumentEditorPageView(context).apply { layoutParams = RecyclerView.LayoutParams(100, 100) })

            override fun onBindViewHolder(holder: ThumbnailGridItemViewHolder, position: Int) = manager.onViewHolderDirty(holder)
        }
        // Exact 100 x 500 px measure and layout fit all five 100 px rows, so holders exist right
        // away without waiting for a layout pass.
        measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        layout(0, 0, 100, 500)
        manager.setThumbnailGridListener { selectionChanges++ }
    }

    /**
     * A holder's activated flag is how selection shows on screen.
     */
    private fun activated(position: Int) = (grid.findViewHolderForAdapterPosition(position) as ThumbnailGridItemViewHolder).isActivated

    @Test
    fun toggledPageIsSelectedOnItsHolderAndReported() {
        // Ignored: pages are not yet selectable.
        manager.toggleSelection(2)
        assertTrue(manager.selectedPages.isEmpty())

        manager.setPageSelectable(true)
        manager.toggleSelection(2)
        assertEquals(setOf(2), manager.selectedPages)
        assertTrue(activated(2))
        // One listener call for the one change.
        assertEquals(1, selectionChanges)

        manager.toggleSelection(2)
        // Position 7 is past the five items and is ignored: selection stays empty and the count
        // stays at 2, where the second call came from deselecting 2.
        manager.toggleSelection(7)
        assertTrue(manager.selectedPages.isEmpty())
        assertFalse(activated(2))
        assertEquals(2, selectionChanges)
    }

    @Test
    fun selectedPagesReplaceSelectionAndSwitchingOffClearsIt() {
        manager.setPageSelectable(true)
        manager.toggleSelection(0)
        manager.setSelectedPages(setOf(1, 3, 9))
        // Page 0 is dropped because the set replaces the selection, and 9 because it is outside
        // the five items.
        assertEquals(setOf(1, 3), manager.selectedPages)
        assertTrue(activated(1) && activated(3) && !activated(0))

        // Switching selection off clears the set and deactivates the holders.
        manager.setPageSelectable(false)
        assertTrue(manager.selectedPages.isEmpty())
        assertFalse(activated(1) || activated(3))
    }

    @Test
    fun movedPageTakesItsSelectionAlong() {
        manager.setPageSelectable(true)
        manager.setSelectedPages(setOf(1))
        // Moving page 1 to 4 moves its selection with it.
        manager.onPageMoved(1, 4)
        assertEquals(setOf(4), manager.selectedPages)
        // A move from 0 to 2 does not cross page 4, so it stays selected.
        manager.onPageMoved(0, 2)
        assertEquals(setOf(4), manager.selectedPages)
        // Taking page 3 out and inserting it at 4 shifts the page that was at 4 up to 3, and the
        // selection moves with it.
        manager.onPageMoved(3, 4)
        assertEquals(setOf(3), manager.selectedPages)
    }

    @Test
    fun draggingKeepsHoldersAsTheyWereUntilRefreshed() {
        manager.setPageSelectable(true)
        // While dragging, the selected set still changes but the holder keeps its old activated
        // state.
        manager.onPageDragging(true)
        manager.toggleSelection(2)
        assertEquals(setOf(2), manager.selectedPages)
        assertFalse(activated(2))

        manager.onPageDragging(false)
        // After the drag ends, the holder shows the selection only once it is refreshed
        // explicitly.
        manager.refreshViewHolder(grid.findViewHolderForAdapterPosition(2) as ThumbnailGridItemViewHolder)
        assertTrue(activated(2))
    }
}
