/*
 * A view over a page that has no drawing or touch logic of its own. It passes onDraw and
 * onTouchEvent straight to its AnnotationPageModeHandler and returns the handler's touch result.
 */
package com.pspdfkit.internal.views.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.views.page.handler.AnnotationPageModeHandler;

/** The layer over a page that hands drawing and touches to the page's mode handler. */
@SuppressLint("ViewConstructor")
public class SpecialModeView extends View {

    @NonNull private final AnnotationPageModeHandler handler;

    public SpecialModeView(@NonNull Context context, @NonNull AnnotationPageModeHandler handler) {
        super(context);
        this.handler = handler;
    }

    @NonNull
    public PageLayout getParentView() {
        // Assumes the view was added directly to a PageLayout; any other parent makes this cast
        // throw.
        return (PageLayout) getParent();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        handler.onDraw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // If the handler returns false for ACTION_DOWN, this view gets no further events of that
        // gesture.
        return handler.onTouchEvent(event);
    }
}
