// Stand-in for the PDF SDK's public API (the SDK itself is not served): only what this project's
// code names.
package com.pspdfkit.ui.inspector;

public interface PropertyInspectorTitleButtonListener {
    boolean onBackButtonClicked();

    default boolean onCloseButtonClicked() {
        return false;
    }
}
