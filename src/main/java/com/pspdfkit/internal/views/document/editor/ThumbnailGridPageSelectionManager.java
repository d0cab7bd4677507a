/*
 * Keeps the page selection of a thumbnail grid as a set of adapter positions and mirrors it onto
 * the view holders that are currently bound. View holders come in through onViewHolderDirty, which
 * records each one by its binding position under a weak reference and applies its selectable and
 * activated state. Selection changes go through setSelected, which updates the set, notifies the
 * listener and refreshes that holder. Toggling by index works only when a holder is tracked for
 * that position. While a drag is in progress, refreshes leave the activated state alone, and
 * onPageMoved moves the selection flag between the two moved positions.
 */
package com.pspdfkit.internal.views.document.editor;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.utils.PdfLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ThumbnailGridPageSelectionManager {

    private static final String LOG_TAG = "PSPDF.ThumbnailGrid";

    /** Tracked view holders on screen. One view holder can be bound to different positions at different times. */
    private final ViewHolderTracker viewHolderTracker = new ViewHolderTracker();
    /** Tracked selection state for selectable document pages. */
    private final HashSet<Integer> pageSelectionTracker = new HashSet<>();

    private boolean isPageSelectable;
    private boolean isDragging;

    /** Index of thumbnail that has to be highlighted once its view holder is bound. */
    private int pendingHighlightIndex = -1;
    /** Listener for outside world events. Mostly to communicate page selection state changes. */
    @Nullable private ThumbnailGridRecyclerView.Listener thumbnailGridListener;

    /**
     * Maps adapter positions to weakly held view holders, so a holder is not kept alive just
     * because it was recorded here.
     */
    private class ViewHolderTracker {
        /**
         * Since one item can be bound to a different position at different moments in time(and
         * alive at the same time, like when a item moves and is on animation path between the two
         * positions), this map is used to tell which item is bound to specific position.
         */
        @NonNull
        private final SparseArray<WeakReference<ThumbnailGridItemViewHolder>> viewHolderByAdapterPosition = new SparseArray<>();

        @Nullable
        private ThumbnailGridItemViewHolder getViewHolderByAdapterPosition(int index) {
            // Returns a holder only if it is still alive and still bound to the requested index;
            // otherwise the entry is dropped. Example: a holder recorded at 3 and later rebound to
            // 5 makes a lookup for 3 see position 5, remove key 3 and return null.
            WeakReference<ThumbnailGridItemViewHolder> viewHolderReference = viewHolderByAdapterPosition.get(index);
            if (viewHolderReference == null) {
                return null;
            }

            final ThumbnailGridItemViewHolder viewHolder = viewHolderReference.get();
            if (viewHolder != null && viewHolder.getBindingAdapterPosition() == index) {
                return viewHolder;
            }

            viewHolderByAdapterPosition.remove(index);
            return null;
        }

        private void refresh(@NonNull ThumbnailGridItemViewHolder viewHolder) {
            // Overwrites any earlier holder at the same position, but the entry under the holder's
            // previous position stays until a lookup finds it stale.
            viewHolderByAdapterPosition.put(viewHolder.getBindingAdapterPosition(), new WeakReference<>(viewHolder));
            // The pending highlight is applied at most once, then reset to -1, so later binds at
            // that position are not highlighted again.
            if (pendingHighlightIndex != -1 && viewHolder.getBindingAdapterPosition() == pendingHighlightIndex) {
                viewHolder.getDocumentEditorPageView().setHighlighted(true);
                pendingHighlightIndex = -1;
            }
        }

        /**
         * Collects every holder that is still alive, even if it has since been rebound, so the
         * same holder can appear under more than one key.
         */
        private List<ThumbnailGridItemViewHolder> getAllViewHolders() {
            final int size = viewHolderByAdapterPosition.size();
            List<ThumbnailGridItemViewHolder> viewHolders = new ArrayList<>(size);
            for (int i = 0; i < size; ++i) {
                int key = viewHolderByAdapterPosition.keyAt(i);
                WeakReference<ThumbnailGridItemViewHolder> viewHolderWeakReference = viewHolderByAdapterPosition.get(key);
                if (viewHolderWeakReference == null) {
                    continue;
                }
                ThumbnailGridItemViewHolder thumbnailGridItemViewHolder = viewHolderWeakReference.get();
                if (thumbnailGridItemViewHolder != null) {
                    viewHolders.add(thumbnailGridItemViewHolder);
                }
            }
            return viewHolders;
        }
    }

    /**
     * Turning selection off also empties the selection and notifies the listener through
     * clearSelectedPages; turning it on only refreshes the tracked holders.
     */
    public void setPageSelectable(boolean pageSelectable) {
        this.isPageSelectable = pageSelectable;

        if (!pageSelectable) {
            clearSelectedPages();
        } else {
            refreshAllViewHolders();
        }
    }

    /**
     * Only the selection flag moves; neither the listener nor any holder is updated here. Example:
     * page 2 is selected and page 5 is not, so moving 2 to 5 removes 2 and adds 5; if both or
     * neither are selected, nothing changes.
     */
    void onPageMoved(int fromPosition, int toPosition) {
        final boolean isFromPageSelected = pageSelectionTracker.contains(fromPosition);
        final boolean isToPageSelected = pageSelectionTracker.contains(toPosition);

        // Nothing changed.
        if (isFromPageSelected == isToPageSelected) {
            return;
        }

        // One of the pages was previously selected so we need to switch selection state.
        if (isFromPageSelected) {
            pageSelectionTracker.remove(fromPosition);
            pageSelectionTracker.add(toPosition);
        } else {
            pageSelectionTracker.remove(toPosition);
            pageSelectionTracker.add(fromPosition);
        }
    }

    /**
     * The key is the holder's current binding position, and the listener is notified even when the
     * set was already in the requested state.
     */
    private void setSelected(@NonNull final ThumbnailGridItemViewHolder viewHolder, boolean selected) {
        if (selected) {
            pageSelectionTracker.add(viewHolder.getBindingAdapterPosition());
        } else {
            pageSelectionTracker.remove(viewHolder.getBindingAdapterPosition());
        }
        if (thumbnailGridListener != null) {
            thumbnailGridListener.onPageSelectionStateChanged();
        }
        refreshViewHolder(viewHolder);
    }

    private boolean isPageSelected(int index) {
        return pageSelectionTracker.contains(index);
    }

    public void clearSelectedPages() {
        pageSelectionTracker.clear();
        refreshAllViewHolders();
        if (thumbnailGridListener != null) {
            thumbnailGridListener.onPageSelectionStateChanged();
        }
    }

    /**
     * Each page goes through toggleSelection(int), so a page is selected only when selection is
     * enabled and a holder for it is tracked; otherwise it is skipped or a warning is logged.
     */
    public void setSelectedPages(@NonNull Set<Integer> selectedPages) {
        clearSelectedPages();
        for (Integer pageIndex : selectedPages) {
            toggleSelection(pageIndex);
        }
    }

    /**
     * The holder is recorded before it is refreshed, so lookups and any pending highlight use its
     * new position.
     */
    public void onViewHolderDirty(@NonNull ThumbnailGridItemViewHolder viewHolder) {
        viewHolderTracker.refresh(viewHolder);
        refreshViewHolder(viewHolder);
    }

    void toggleSelection(@NonNull ThumbnailGridItemViewHolder viewHolder) {
        if (isPageSelectable) {
            // Toggle selection of item, turning it on if it's not selected and turning it off otherwise.
            setSelected(viewHolder, !isPageSelected(viewHolder.getBindingAdapterPosition()));
        }
    }

    void toggleSelection(int index) {
        ThumbnailGridItemViewHolder viewHolder = viewHolderTracker.getViewHolderByAdapterPosition(index);
        if (viewHolder != null) {
            toggleSelection(viewHolder);
        } else {
            PdfLog.w(LOG_TAG, "Could not toggle selection for view holder at position " + index + " since no view holder for that position was known.");
        }
    }

    private void refreshAllViewHolders() {
        for (ThumbnailGridItemViewHolder viewHolder : viewHolderTracker.getAllViewHolders()) {
            refreshViewHolder(viewHolder);
        }
    }

    /**
     * The selectable flag is always applied; the activated state is only applied for a valid
     * position (not -1) and only when it differs.
     */
    public void refreshViewHolder(@NonNull ThumbnailGridItemViewHolder viewHolder) {
        viewHolder.setSelectable(isPageSelectable);

        // Don't change the visual state while dragging.
        if (viewHolder.getBindingAdapterPosition() >= 0 && !isDragging) {
            boolean isSelected = pageSelectionTracker.contains(viewHolder.getBindingAdapterPosition());
            if (viewHolder.isActivated() != isSelected) {
                viewHolder.setActivated(isSelected);
            }
        }
    }

    /**
     * Adds to the set without clearing it, notifying the listener or refreshing holders, so the
     * restored state shows on each holder's next refresh.
     */
    void setSelectedPagesToRestore(HashSet<Integer> selectedPages) {
        pageSelectionTracker.addAll(selectedPages);
    }

    /**
     * Returns the live set itself, so changes made by the caller change the tracked selection.
     */
    public HashSet<Integer> getSelectedPages() {
        return pageSelectionTracker;
    }

    /**
     * Only records the flag; ending a drag does not refresh holders by itself.
     */
    void onPageDragging(boolean dragging) {
        isDragging = dragging;
    }

    void setThumbnailGridListener(@Nullable ThumbnailGridRecyclerView.Listener thumbnailGridListener) {
        this.thumbnailGridListener = thumbnailGridListener;
    }
}
