/*
 * Holds one DocumentEditorPageView as a RecyclerView item. Since that view is also itemView, the
 * activated flag set here is the same one the page view reads in onDraw to draw its selection
 * tint.
 */
package com.pspdfkit.internal.views.document.editor;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Holds the thumbnail of one page in the thumbnail grid. */
public class ThumbnailGridItemViewHolder extends RecyclerView.ViewHolder {

    @NonNull private final DocumentEditorPageView pageView;

    public ThumbnailGridItemViewHolder(@NonNull DocumentEditorPageView pageView) {
        super(pageView);
        this.pageView = pageView;
    }

    @NonNull
    public DocumentEditorPageView getDocumentEditorPageView() {
        return pageView;
    }

    public void setSelectable(boolean selectable) {
        pageView.setSelectable(selectable);
    }

    public boolean isActivated() {
        // Selection state lives in the view, not in the holder, so a recycled holder carries over
        // whatever was last set.
        return itemView.isActivated();
    }

    public void setActivated(boolean activated) {
        itemView.setActivated(activated);
    }
}
