/*
 * Image-stamp creation mode whose image comes from the device gallery. Page handling and stamp
 * creation come from BaseImageStampAnnotationModeHandler, and this class only supplies the tool,
 * the type, the picker call and a fragment tag.
 */
package com.pspdfkit.internal.views.page.handler;

import android.net.Uri;

import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public class GalleryImageStampAnnotationModeHandler extends BaseImageStampAnnotationModeHandler {
    private static final String FRAGMENT_TAG_PREFIX = "com.pspdfkit.ui.GalleryImageStampAnnotationModeHandler.FRAGMENT_TAG.";

    @Override
    protected String getFragmentTag() {
        // Appending the page index gives each page's picker fragment its own tag.
        return FRAGMENT_TAG_PREFIX + this.pageIndex;
    }

    @Override
    public AnnotationTool getAnnotationTool() {
        return AnnotationTool.IMAGE;
    }

    @Override
    public PageModeHandlerType getPageModeHandlerType() {
        return PageModeHandlerType.IMAGE_ANNOTATIONS;
    }

    @Override
    protected void onStampCreatedFromImage(Uri uri) {
    }

    public GalleryImageStampAnnotationModeHandler(AnnotationCreationSpecialModeHandler annotationCreationSpecialModeHandler, AnnotationToolVariant annotationToolVariant) {
        super(annotationCreationSpecialModeHandler, annotationToolVariant);
    }

    @Override
    protected void startImagePicker() {
        // When no image picker is set, the call does nothing.
        if (this.imagePicker != null) {
            this.imagePicker.startImageGallery();
        }
    }
}
