// Stand-in for the SDK's public API (not served): the current settings of annotation creation.
package com.pspdfkit.ui.special_mode.controller;

public interface AnnotationCreationController {
    int getColor();

    int getFillColor();

    float getTextSize();

    float getAlpha();
}
