// Stand-in for the PDF SDK's public API (the SDK itself is not served): only what this project's
// code names.
package com.pspdfkit.ui.contentediting;

public class ContentEditingStylingBar {
    public interface OnContentEditingBarLifecycleListener {
        void onDisplayContentEditingBar(ContentEditingStylingBar bar);

        void onPrepareContentEditingBar(ContentEditingStylingBar bar);

        void onRemoveContentEditingBar(ContentEditingStylingBar bar);
    }
}
