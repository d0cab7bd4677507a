package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import com.pspdfkit.internal.views.page.SpecialModeView;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

/**
 * Creates annotations of one tool on one page while annotation creation mode is on. The mode
 * callbacks return whether the handler keeps the page's special mode view.
 */
public interface AnnotationPageModeHandler {

    AnnotationTool getAnnotationTool();

    AnnotationToolVariant getAnnotationToolVariant();

    PageModeHandlerType getPageModeHandlerType();

    void onEnterMode(SpecialModeView specialModeView);

    /** Another tool takes over the page. */
    boolean onChangeMode();

    boolean onExitMode();

    /** The page view is reused for another page. */
    boolean onRecycleMode();

    void onDraw(Canvas canvas);

    boolean onTouchEvent(MotionEvent motionEvent);

    void onPageViewUpdated(Matrix pdfToViewMatrix);
}
