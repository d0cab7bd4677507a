/*
 * Lets the user create a free-text or free-text callout annotation on one page by tapping it. A
 * GestureDetector turns touches into taps. A confirmed tap first ends editing in every active
 * free-text handler. It then builds a FreeTextAnnotation at the tap point, styled from the
 * creation handler's current settings, and adds it through the fragment. If the tapped page is not
 * the fragment's current page, the handler scrolls there and starts the editor only after the
 * page-change callback fires. While editedAnnotation is set, touches go to the page editor first.
 * Listeners added in onEnterMode are removed by onChangeMode, onExitMode and onRecycleMode.
 */
package com.pspdfkit.internal.views.page.handler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.FreeTextAnnotation;
import com.pspdfkit.annotations.configuration.AnnotationTextResizingConfiguration;
import com.pspdfkit.annotations.configuration.FreeTextAnnotationConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.internal.utilities.DrawingUtils;
import com.pspdfkit.internal.utilities.FreeTextAnnotationExtensions;
import com.pspdfkit.internal.utilities.TransformationUtils;
import com.pspdfkit.internal.utilities.ViewUtils;
import com.pspdfkit.internal.views.page.PageLayout;
import com.pspdfkit.internal.views.page.SpecialModeView;
import com.pspdfkit.listeners.DocumentListener;
import com.pspdfkit.listeners.SimpleDocumentListener;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;
import com.pspdfkit.utils.FreeTextAnnotationUtils;
import com.pspdfkit.utils.Size;

import java.util.ArrayList;

public class FreeTextAnnotationModeHandler implements AnnotationPageModeHandler, AnnotationManager.OnAnnotationCreationModeSettingsChangeListener, AnnotationManager.OnAnnotationDeselectedListener {
    /**
     * Side length of a new box in dp; startFreeTextEditor scales it by the current zoom and
     * converts it to PDF units.
     */
    private static final int DEFAULT_ANNOTATION_SIZE_DP = 80;
    private final AnnotationTool annotationTool;
    private final Context context;
    private DocumentListener documentListener;
    private final GestureDetector gestureDetector;
    private final AnnotationCreationSpecialModeHandler handler;
    /**
     * Raw screen position of the last down event, compared with the tap position to reject drags;
     * reset to null when a gesture is cancelled.
     */
    private Point lastDownPoint;
    private PageLayout pageLayout;
    /**
     * Listener waiting for the page change that a tap on a non-current page triggers; while it is
     * non-null, no second waiter is registered.
     */
    private DocumentListener waitForPageToScrollBeforeStartEditingListener = null;
    private final AnnotationToolVariant toolVariant;
    private PdfDocument document = null;
    /**
     * Annotation created by the latest tap and still selected, or null. It decides whether touches
     * go to the page editor and whether settings changes are applied live.
     */
    private FreeTextAnnotation editedAnnotation = null;

    private class FreeTextAnnotationGestureListener extends GestureDetector.SimpleOnGestureListener {
        private FreeTextAnnotationGestureListener() {
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            FreeTextAnnotationModeHandler.this.lastDownPoint = new Point((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
            // Returning true makes the detector report the down as handled, so onTouchEvent claims
            // the rest of the gesture.
            return true;
        }

        /** Starts the editor once the page change triggered by a tap on another page has happened. */
        private void addWaitForPageScrollListener(final MotionEvent motionEvent) {
            if (FreeTextAnnotationModeHandler.this.waitForPageToScrollBeforeStartEditingListener != null) {
                return;
            }
            // The detector reuses its event for the next touch, so the tap point is read now.
            final float tapX = motionEvent.getX();
            final float tapY = motionEvent.getY();
            FreeTextAnnotationModeHandler.this.waitForPageToScrollBeforeStartEditingListener = new SimpleDocumentListener() {
                @Override
                public void onPageChanged(PdfDocument pdfDocument, int pageIndex) {
                    // The field is cleared and the listener unregistered before the editor starts,
                    // so one page change starts exactly one editor.
                    FreeTextAnnotationModeHandler.this.waitForPageToScrollBeforeStartEditingListener = null;
                    FreeTextAnnotationModeHandler.this.handler.getFragment().removeDocumentListener(this);
                    FreeTextAnnotationModeHandler.this.startFreeTextEditor(tapX, tapY);
                }
            };
            FreeTextAnnotationModeHandler.this.handler.getFragment().addDocumentListener(FreeTextAnnotationModeHandler.this.waitForPageToScrollBeforeStartEditingListener);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            // No tap is taken if no down was recorded, for example after ACTION_CANCEL, or if the
            // finger moved past the touch slop between down and confirmation.
            if (FreeTextAnnotationModeHandler.this.lastDownPoint == null || ViewUtils.slopThresholdHit(FreeTextAnnotationModeHandler.this.context, FreeTextAnnotationModeHandler.this.lastDownPoint.x, FreeTextAnnotationModeHandler.this.lastDownPoint.y, (int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                return false;
            }
            // Passes true only to this handler, so across all pages at most one free-text
            // annotation stays in editing after the tap.
            for (AnnotationPageModeHandler annotationPageModeHandler : FreeTextAnnotationModeHandler.this.handler.getActivePageModeHandlers()) {
                if (annotationPageModeHandler instanceof FreeTextAnnotationModeHandler) {
                    FreeTextAnnotationModeHandler freeTextAnnotationModeHandler = (FreeTextAnnotationModeHandler) annotationPageModeHandler;
                    boolean isActiveHandler = annotationPageModeHandler == FreeTextAnnotationModeHandler.this;
                    freeTextAnnotationModeHandler.finishFreeTextEditor(isActiveHandler);
                }
            }
            // The tap position stays in this page's view coordinates, so it can be used unchanged
            // once the animated page change completes.
            if (FreeTextAnnotationModeHandler.this.handler.getFragment().getPageIndex() != FreeTextAnnotationModeHandler.this.pageLayout.getState().getPageIndex()) {
                addWaitForPageScrollListener(motionEvent);
                FreeTextAnnotationModeHandler.this.handler.getFragment().setPageIndex(FreeTextAnnotationModeHandler.this.pageLayout.getState().getPageIndex(), true);
            } else {
                FreeTextAnnotationModeHandler.this.startFreeTextEditor(motionEvent.getX(), motionEvent.getY());
            }
            return true;
        }
    }

    public FreeTextAnnotationModeHandler(AnnotationCreationSpecialModeHandler annotationCreationSpecialModeHandler, AnnotationTool annotationTool, AnnotationToolVariant annotationToolVariant) {
        this.handler = annotationCreationSpecialModeHandler;
        this.toolVariant = annotationToolVariant;
        this.context = annotationCreationSpecialModeHandler.getContext();
        this.annotationTool = annotationTool;
        this.gestureDetector = new GestureDetector(annotationCreationSpecialModeHandler.getContext(), new FreeTextAnnotationGestureListener());
    }

    private void startFreeTextEditor(float viewX, float viewY) {
        if (this.document == null) {
            return;
        }
        Matrix pdfToViewTransformation = this.pageLayout.getPdfToViewTransformation(null);
        // Takes the larger of the minimal size for the current thickness and text size and the
        // zoom-scaled default. For example, 80 dp on a density-2 screen at zoom 1.5 is 160 px ×
        // 1.5 = 240 view pixels before conversion to PDF units.
        float boxSize = Math.max(FreeTextAnnotationExtensions.getMinimalFreeTextSize(this.handler.getThickness(), this.handler.getTextSize()), TransformationUtils.convertViewSizeToPdfSize(ViewUtils.dpToPx(this.pageLayout.getContext(), DEFAULT_ANNOTATION_SIZE_DP) * this.pageLayout.getState().getZoom(), pdfToViewTransformation));
        PointF pdfPoint = new PointF(viewX, viewY);
        TransformationUtils.convertViewPointToPdfPoint(pdfPoint, pdfToViewTransformation);
        float pdfX = pdfPoint.x;
        float pdfY = pdfPoint.y;
        // PDF coordinates grow upwards, so the bottom lies below the tapped point.
        RectF pdfRect = new RectF(pdfX, pdfY, pdfX + boxSize, pdfY - boxSize);
        Size pageSize = this.document.getPageSize(this.pageLayout.getState().getPageIndex());
        // The page bounds use the same top-above-bottom order as pdfRect, so the clamp keeps a box
        // tapped near an edge inside the page.
        DrawingUtils.clampPdfRectToRect(pdfRect, new RectF(0.0f, pageSize.height, pageSize.width, 0.0f));
        // Scrolls the new box into view with a 200 ms animation before the annotation is created.
        this.pageLayout.getParentView().scrollTo(pdfRect, this.pageLayout.getState().getPageIndex(), 200L, false);
        this.editedAnnotation = new FreeTextAnnotation(this.pageLayout.getState().getPageIndex(), pdfRect, "");
        // Defaults are applied first, so the creation handler's current settings below override
        // them.
        this.handler.applyAnnotationDefaults(this.editedAnnotation);
        this.editedAnnotation.setColor(this.handler.getColor());
        this.editedAnnotation.setTextSize(this.handler.getTextSize());
        this.editedAnnotation.setFillColor(this.handler.getFillColor());
        this.editedAnnotation.setAlpha(this.handler.getAlpha());
        BorderStylePreset borderStylePreset = this.handler.getBorderStylePreset();
        this.editedAnnotation.setBorderStyle(borderStylePreset.getBorderStyle());
        this.editedAnnotation.setBorderEffect(borderStylePreset.getBorderEffect());
        this.editedAnnotation.setBorderEffectIntensity(borderStylePreset.getBorderEffectIntensity());
        this.editedAnnotation.setBorderDashArray(borderStylePreset.getDashArray());
        // Presets without a border get a fixed width of 1 instead of the chosen thickness.
        if (borderStylePreset.hasBorder()) {
            this.editedAnnotation.setBorderWidth(this.handler.getThickness());
        } else {
            this.editedAnnotation.setBorderWidth(1.0f);
        }
        this.editedAnnotation.setFontName(this.handler.getFont().getName());
        if (this.annotationTool == AnnotationTool.FREETEXT_CALLOUT) {
            this.editedAnnotation.setIntent(FreeTextAnnotation.FreeTextAnnotationIntent.FREE_TEXT_CALLOUT);
            this.editedAnnotation.setLineEnd(this.handler.getLineEnds().first);
            // Callouts are fitted to their text first, because the callout point below is placed
            // relative to the fitted bounding box.
            FreeTextAnnotationExtensions.resizeAnnotationToFitText(this.editedAnnotation, pageSize, FreeTextAnnotationUtils.ScaleMode.SCALE, FreeTextAnnotationUtils.ScaleMode.SCALE, null);
            RectF boundingBox = this.editedAnnotation.getBoundingBox(pdfRect);
            ArrayList<PointF> callOutPoints = new ArrayList<>();
            // The first point lies 100 units left of and 50 units below the box centre, clamped at
            // zero. For example, a box with left 50 and centerY 30 gives (0, 0). The two zero
            // points are handed to positionCallOutPoints along with it.
            callOutPoints.add(new PointF(Math.max(0.0f, boundingBox.left - 100.0f), Math.max(0.0f, boundingBox.centerY() - 50.0f)));
            callOutPoints.add(new PointF());
            callOutPoints.add(new PointF());
            this.editedAnnotation.setCallOutPoints(callOutPoints);
            FreeTextAnnotationExtensions.positionCallOutPoints(this.editedAnnotation);
        } else {
            // The configuration can be null, in which case the box keeps its tapped size.
            // Horizontal resizing takes priority and scales in both modes. Vertical-only resizing
            // keeps the first scale mode FIXED.
            AnnotationTextResizingConfiguration annotationTextResizingConfiguration = this.handler.getFragment().getAnnotationConfiguration().get(this.annotationTool, this.toolVariant, FreeTextAnnotationConfiguration.class);
            this.editedAnnotation.setRotation(0);
            if (annotationTextResizingConfiguration != null) {
                if (annotationTextResizingConfiguration.isHorizontalResizingEnabled()) {
                    FreeTextAnnotationExtensions.resizeAnnotationToFitText(this.editedAnnotation, pageSize, FreeTextAnnotationUtils.ScaleMode.SCALE, FreeTextAnnotationUtils.ScaleMode.SCALE, null);
                } else if (annotationTextResizingConfiguration.isVerticalResizingEnabled()) {
                    FreeTextAnnotationExtensions.resizeAnnotationToFitText(this.editedAnnotation, pageSize, FreeTextAnnotationUtils.ScaleMode.FIXED, FreeTextAnnotationUtils.ScaleMode.SCALE, null);
                }
            }
        }
        // Runs only after every property is set, so the annotation is added in its final style.
        this.handler.getFragment().addAnnotationToPage(this.editedAnnotation, true);
    }

    /**
     * Undoes every registration made in onEnterMode and drops any pending page-change waiter. The
     * null check covers a handler that never entered the mode.
     */
    private void removeListeners() {
        this.handler.getAnnotationEventDispatcher().removeOnAnnotationCreationModeSettingsChangeListener(this);
        this.handler.getAnnotationEventDispatcher().removeOnAnnotationDeselectedListener(this);
        if (this.documentListener != null) {
            this.handler.getFragment().removeDocumentListener(this.documentListener);
        }
        if (this.waitForPageToScrollBeforeStartEditingListener != null) {
            this.handler.getFragment().removeDocumentListener(this.waitForPageToScrollBeforeStartEditingListener);
            this.waitForPageToScrollBeforeStartEditingListener = null;
        }
    }

    @Override
    public AnnotationTool getAnnotationTool() {
        return this.annotationTool;
    }

    @Override
    public AnnotationToolVariant getAnnotationToolVariant() {
        return this.toolVariant;
    }

    @Override
    public PageModeHandlerType getPageModeHandlerType() {
        // The tool alone picks the type, so callout and plain free-text handlers report different
        // types.
        return this.annotationTool == AnnotationTool.FREETEXT_CALLOUT ? PageModeHandlerType.FREETEXT_CALLOUT_ANNOTATIONS : PageModeHandlerType.FREETEXT_ANNOTATIONS;
    }

    @Override
    public void onAnnotationCreationModeSettingsChange(AnnotationCreationController annotationCreationController) {
        // Only colour, text size, fill colour and alpha follow live setting changes; border and
        // font stay as created. The views are then refreshed to show the change.
        if (this.editedAnnotation != null) {
            this.editedAnnotation.setColor(annotationCreationController.getColor());
            this.editedAnnotation.setTextSize(annotationCreationController.getTextSize());
            this.editedAnnotation.setFillColor(annotationCreationController.getFillColor());
            this.editedAnnotation.setAlpha(annotationCreationController.getAlpha());
            this.pageLayout.getPageEditor().refreshSelectedAnnotationViews();
        }
    }

    @Override
    public void onAnnotationDeselected(Annotation annotation, boolean reselected) {
        // An identity check, so only this handler's own annotation is released. After that,
        // touches go to the gesture detector again.
        if (annotation == this.editedAnnotation) {
            this.editedAnnotation = null;
        }
    }

    @Override
    public boolean onChangeMode() {
        // Only removes listeners; the creation handler is not notified, unlike in onExitMode and
        // onRecycleMode.
        removeListeners();
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
    }

    @Override
    public void onEnterMode(SpecialModeView specialModeView) {
        this.pageLayout = specialModeView.getParentView();
        // The document is needed later for page sizes; startFreeTextEditor does nothing while it
        // is null.
        this.document = this.pageLayout.getState().getDocument();
        this.handler.getAnnotationEventDispatcher().addOnAnnotationCreationModeSettingsChangeListener(this);
        this.handler.getAnnotationEventDispatcher().addOnAnnotationDeselectedListener(this);
        this.handler.onEnterAnnotationCreationMode(this);
        this.documentListener = new SimpleDocumentListener() {
            @Override
            public void onPageChanged(PdfDocument pdfDocument, int pageIndex) {
                // Editing ends only when another page became current and this page is no longer
                // visible on screen at all.
                if (pageIndex != FreeTextAnnotationModeHandler.this.pageLayout.getState().getPageIndex() && !FreeTextAnnotationModeHandler.this.pageLayout.getLocalVisibleRect(new Rect())) {
                    FreeTextAnnotationModeHandler.this.finishFreeTextEditor(false);
                }
            }
        };
        this.handler.getFragment().addDocumentListener(this.documentListener);
    }

    @Override
    public boolean onExitMode() {
        // Reuses onChangeMode to remove the listeners before telling the creation handler that the
        // mode ended.
        onChangeMode();
        this.handler.onExitAnnotationCreationMode(this);
        return false;
    }

    @Override
    public boolean onRecycleMode() {
        removeListeners();
        this.handler.onRecycleAnnotationCreationMode(this);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // A cancelled gesture must not be taken for a tap.
        if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            this.lastDownPoint = null;
        }
        // The operands short-circuit: while an annotation is edited, the page editor sees each
        // event first. Only events it does not consume reach the gesture detector, where a tap can
        // start a new annotation.
        return (this.editedAnnotation != null && this.pageLayout.getPageEditor().dispatchTouchEvent(motionEvent)) || this.gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public void onPageViewUpdated(Matrix matrix) {
    }

    /**
     * Called on every active free-text handler from onSingleTapConfirmed, and from the page-change
     * listener. It does nothing when this handler has no annotation in editing.
     */
    public void finishFreeTextEditor(boolean isActiveHandler) {
        if (this.editedAnnotation == null) {
            return;
        }
        // isActiveHandler is passed to clearSelection as its second argument, so the handler whose
        // page was tapped is marked apart from the others.
        this.pageLayout.getPageEditor().clearSelection(false, isActiveHandler);
        this.editedAnnotation = null;
    }
}
