package com.pspdfkit.internal.views.document.editor;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The grid of page thumbnails in the document editor. */
public class ThumbnailGridRecyclerView extends RecyclerView {

    /** Told when the set of selected pages changes. */
    public interface Listener {
        void onPageSelectionStateChanged();
    }

    public ThumbnailGridRecyclerView(@NonNull Context context) {
        super(context);
    }
}
