// Stand-in for the PDF SDK's public API (the SDK itself is not served): the rows of the settings
// menu.
package com.pspdfkit.configuration.settings;

public enum SettingsMenuItemType {
    PAGE_TRANSITION, PAGE_LAYOUT, THEME, SCREEN_AWAKE, SMART_GUIDES
}
