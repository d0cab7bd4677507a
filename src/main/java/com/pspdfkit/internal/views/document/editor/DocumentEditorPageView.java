/*
 * A thumbnail image view that draws overlays on top of its image. When it is both selectable and
 * activated, it gets a translucent tint; when highlighted, it gets a stroked frame. Selection is
 * read from the View's activated flag, which the grid's view holder sets.
 */
package com.pspdfkit.internal.views.document.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * A page thumbnail. Activated (selected) thumbnails are tinted; a highlighted one gets a frame,
 * to point the user at it.
 */
public class DocumentEditorPageView extends AppCompatImageView {

    /**
     * Uses the frame's RGB at alpha 0x40, so the page image stays visible under the tint.
     */
    private static final int SELECTION_TINT = Color.argb(0x40, 0x21, 0x96, 0xF3);
    private final Paint highlightPaint = new Paint();
    private boolean highlighted;
    private boolean selectable;

    public DocumentEditorPageView(@NonNull Context context) {
        super(context);
        highlightPaint.setStyle(Paint.Style.STROKE);
        // A 4 dp stroke converted to pixels; at density 2.0 it is 8 px wide.
        highlightPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        highlightPaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        // The flag is only read in onDraw, so a redraw has to be requested.
        invalidate();
    }

    /** Whether tapping the thumbnail selects the page. */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        setClickable(selectable);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // Both conditions are needed, so an activated thumbnail that is not selectable draws no
        // tint.
        if (selectable && isActivated()) {
            canvas.drawColor(SELECTION_TINT);
        }
        // The frame is drawn after the tint, so it lies over it.
        if (highlighted) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), highlightPaint);
        }
    }
}
