package com.pspdfkit.ui.settings

import com.pspdfkit.configuration.page.PageLayoutMode
import com.pspdfkit.configuration.page.PageScrollMode
import com.pspdfkit.configuration.settings.SettingsMenuItemType

/**
 * The options the settings dialog shows and saves. [visibleItems] says which rows are shown; it
 * is not itself a setting.
 */
data class SettingsOptions(
    var layoutMode: PageLayoutMode = PageLayoutMode.AUTO,
    val scrollMode: PageScrollMode = PageScrollMode.PER_PAGE,
    val screenTimeoutMillis: Long = 0L,
    val snapToPoint: Boolean = false,
    val snapToSelf: Boolean = false,
    val showSmartGuides: Boolean = false,
    val visibleItems: MutableSet<SettingsMenuItemType> = SettingsMenuItemType.values().toMutableSet()
) {
    /** Whether [other] holds the same settings, whatever rows either shows. */
    fun compare(other: SettingsOptions): Boolean = copy(visibleItems = other.visibleItems) == other
}
