package com.pspdfkit.internal.ui.menu

/**
 * The menu of the document screen.
 */
class PdfActivityMenu {
    /**
     * Which menu options the menu has, in order, and how each is shown (a MenuItem.SHOW_AS_ACTION_*
     * value).
     */
    interface Configuration {
        val defaultMenuItemIds: List<Int>

        fun getShowAsAction(id: Int): Int
    }
}
