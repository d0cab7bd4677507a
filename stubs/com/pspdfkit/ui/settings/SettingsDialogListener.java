// Stand-in for the PDF SDK's public API (the SDK itself is not served): only what this project's
// code names.
package com.pspdfkit.ui.settings;

public interface SettingsDialogListener {
    void onSettingsClose();

    void onSettingsSave(SettingsOptions options);
}
