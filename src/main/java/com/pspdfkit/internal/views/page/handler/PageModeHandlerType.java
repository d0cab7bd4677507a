package com.pspdfkit.internal.views.page.handler;

/** What a page mode handler creates. */
public enum PageModeHandlerType {
    FREETEXT_ANNOTATIONS,
    FREETEXT_CALLOUT_ANNOTATIONS,
    IMAGE_ANNOTATIONS
}
