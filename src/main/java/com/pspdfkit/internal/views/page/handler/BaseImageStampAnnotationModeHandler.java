/*
 * Turns a tap on a page into an image stamp annotation. onEnterMode binds the handler to its page
 * layout, records the page index, and creates an image picker keyed by the subclass's fragment tag
 * with this handler as its listener. It then reports the handler to the shared creation-mode
 * handler. onTouchEvent stores the tapped point in PDF coordinates on each ACTION_UP and asks the
 * subclass to start picking. onImagePicked later reads that stored point, so a tap has to come
 * before a pick. Exit and recycle both drop the picker and hand the handler back to the
 * creation-mode handler.
 */
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.document.image.ImagePicker;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.internal.utilities.DrawingUtils;
import com.pspdfkit.internal.utilities.TransformationUtils;
import com.pspdfkit.internal.views.page.PageLayout;
import com.pspdfkit.internal.views.page.SpecialModeView;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import com.pspdfkit.utils.Size;

import java.io.IOException;
import java.io.InputStream;

/**
 * Creates an image stamp where the page is tapped: a tap asks for an image, and the picked image
 * is placed centred on the tapped point at its pixel size in PDF points, kept inside the page.
 */
public abstract class BaseImageStampAnnotationModeHandler implements AnnotationPageModeHandler, ImagePicker.OnImagePickedListener {

    /**
     * Shared creation-mode handler: it supplies the fragment used both for the picker and for
     * adding the stamp, applies annotation defaults, and is told when this handler enters, exits
     * or is recycled.
     */
    @NonNull protected final AnnotationCreationSpecialModeHandler handler;
    @NonNull private final AnnotationToolVariant toolVariant;
    @Nullable protected ImagePicker imagePicker;
    @Nullable private PageLayout pageLayout;
    @Nullable private PointF touchedPdfPoint;
    /**
     * Stays -1 until onEnterMode reads the page index from the layout's state; onImagePicked uses
     * it for the stamp's page and for looking up the page size.
     */
    protected int pageIndex = -1;

    protected BaseImageStampAnnotationModeHandler(@NonNull AnnotationCreationSpecialModeHandler handler, @NonNull AnnotationToolVariant toolVariant) {
        this.handler = handler;
        this.toolVariant = toolVariant;
    }

    /** Tag of the picker's fragment; it has to tell the handlers of different pages apart. */
    protected abstract String getFragmentTag();

    protected abstract void startImagePicker();

    /** Called after the stamp of the picked image was added. */
    protected abstract void onStampCreatedFromImage(Uri uri);

    @Override
    public AnnotationToolVariant getAnnotationToolVariant() {
        return toolVariant;
    }

    @Override
    public void onEnterMode(SpecialModeView specialModeView) {
        // The special mode view's parent is the page layout. It is kept for the view-to-PDF
        // conversion, for the content resolver, and for the document's page size.
        pageLayout = specialModeView.getParentView();
        pageIndex = pageLayout.getState().getPageIndex();
        // A new picker is made on every enter, attached to the parent fragment manager of the
        // creation handler's fragment.
        imagePicker = new ImagePicker(handler.getFragment().getParentFragmentManager(), getFragmentTag());
        imagePicker.setOnImagePickedListener(this);
        handler.onEnterAnnotationCreationMode(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Before onEnterMode there is no layout and the event is not consumed. Once bound, every
        // event is consumed so that the gesture reaches its ACTION_UP, but only ACTION_UP does
        // anything.
        if (pageLayout == null || motionEvent.getActionMasked() != MotionEvent.ACTION_UP) {
            return pageLayout != null;
        }
        touchedPdfPoint = new PointF(motionEvent.getX(), motionEvent.getY());
        // Converts the view point in place with the page's current PDF-to-view transformation, so
        // the stored point is in PDF coordinates and stays valid when the page is zoomed or
        // scrolled before the image arrives.
        TransformationUtils.convertViewPointToPdfPoint(touchedPdfPoint, pageLayout.getPdfToViewTransformation(null));
        startImagePicker();
        return true;
    }

    @Override
    public void onImagePicked(@NonNull Uri uri) {
        // A pick with no tap recorded, or one that arrives before onEnterMode, is ignored.
        if (pageLayout == null || touchedPdfPoint == null) {
            return;
        }
        final Bitmap bitmap;
        // try-with-resources closes the stream. An IOException while opening or closing drops the
        // pick without a stamp, and decodeStream returns null for data it cannot decode.
        try (InputStream input = pageLayout.getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            return;
        }
        if (bitmap == null) {
            return;
        }
        final float halfWidth = bitmap.getWidth() / 2f;
        final float halfHeight = bitmap.getHeight() / 2f;
        // PDF y grows upward, so top is y + halfHeight and bottom is y - halfHeight. Example: a
        // 200 x 100 bitmap tapped at (300, 400) gives left 200, top 450, right 400, bottom 350.
        final RectF rect = new RectF(touchedPdfPoint.x - halfWidth, touchedPdfPoint.y + halfHeight, touchedPdfPoint.x + halfWidth, touchedPdfPoint.y - halfHeight);
        final Size pageSize = pageLayout.getState().getDocument().getPageSize(pageIndex);
        // The page rect uses the same top-above-bottom order (top = page height, bottom = 0),
        // matching the stamp rect the clamp adjusts.
        DrawingUtils.clampPdfRectToRect(rect, new RectF(0f, pageSize.height, pageSize.width, 0f));
        final StampAnnotation stamp = new StampAnnotation(pageIndex, rect, bitmap);
        // Defaults go on before the stamp is added, so the added annotation already carries them.
        handler.applyAnnotationDefaults(stamp);
        handler.getFragment().addAnnotationToPage(stamp, true);
        onStampCreatedFromImage(uri);
    }

    @Override
    public boolean onChangeMode() {
        // Returns false: the handler does not keep the special mode view when another tool takes
        // over.
        return false;
    }

    @Override
    public boolean onExitMode() {
        // Clears this handler as the picker's listener and drops the picker; a later onEnterMode
        // makes a new one.
        releasePicker();
        handler.onExitAnnotationCreationMode(this);
        return false;
    }

    @Override
    public boolean onRecycleMode() {
        releasePicker();
        handler.onRecycleAnnotationCreationMode(this);
        return false;
    }

    private void releasePicker() {
        if (imagePicker != null) {
            imagePicker.setOnImagePickedListener(null);
            imagePicker = null;
        }
    }

    /**
     * Nothing is drawn: the stamp appears only once it has been added as an annotation.
     */
    @Override
    public void onDraw(Canvas canvas) {
    }

    @Override
    public void onPageViewUpdated(Matrix pdfToViewMatrix) {
    }
}
