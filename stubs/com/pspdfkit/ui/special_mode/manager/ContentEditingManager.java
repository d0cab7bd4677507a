// Stand-in for the PDF SDK's public API (the SDK itself is not served): only what this project's
// code names.
package com.pspdfkit.ui.special_mode.manager;

public interface ContentEditingManager {
    interface OnContentEditingContentChangeListener {
        default void onContentChange(java.util.UUID contentId) {
        }

        default void onContentSelectionChange(java.util.UUID contentId, int selectionStart, int selectionEnd, boolean isStyleChanged) {
        }

        default void onFinishEditingContentBlock(java.util.UUID contentId) {
        }

        default void onStartEditingContentBlock(java.util.UUID contentId) {
        }

        default void onTextBlockStyleChange(java.util.UUID contentId) {
        }
    }

    interface OnContentEditingModeChangeListener {
        void onEnterContentEditingMode(com.pspdfkit.ui.special_mode.controller.ContentEditingController controller);

        void onExitContentEditingMode(com.pspdfkit.ui.special_mode.controller.ContentEditingController controller);
    }
}
