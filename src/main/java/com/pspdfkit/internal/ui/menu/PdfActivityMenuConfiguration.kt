/*
 * Holds the document screen's menu options, indexed by id, in a fixed order. The list of ten is
 * filtered by isFeatureEnabled, then keyed by id; that order becomes defaultMenuItemIds, and
 * showAsAction keeps the first five in the toolbar and sends the rest to overflow.
 * isDocumentLoaded is fixed at construction, so enablement changes only with a new instance.
 */
package com.pspdfkit.internal.ui.menu

import android.content.Context
import android.graphics.Color
import android.view.MenuItem
import com.pspdfkit.R
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.internal.ui.composables.isFeatureEnabled
import com.pspdfkit.ui.PdfActivity

/**
 * The menu options of the document screen with their titles, icons and placement: those that the
 * [configuration] and the licence allow. The options act on the document, so they are enabled only
 * once it has loaded.
 */
class PdfActivityMenuConfiguration(
    private val context: Context,
    configuration: PdfActivityConfiguration,
    private val isDocumentLoaded: Boolean,
) : PdfActivityMenu.Configuration {

    /**
     * title and icon are resource ids; showAsAction is a MenuItem constant.
     */
    private class Option(val id: Int, val title: Int, val icon: Int, val showAsAction: Int)

    /**
     * associateBy keeps the list order; an id appearing twice would keep its last option.
     */
    private val options = listOf(
        Option(PdfActivity.MENU_OPTION_THUMBNAIL_GRID, R.string.pspdf__menu_option_thumbnail_grid, R.drawable.pspdf__ic_menu_thumbnail_grid, MenuItem.SHOW_AS_ACTION_ALWAYS),
        Option(PdfActivity.MENU_OPTION_SEARCH, R.string.pspdf__menu_option_search, R.drawable.pspdf__ic_menu_search, MenuItem.SHOW_AS_ACTION_ALWAYS),
        Option(PdfActivity.MENU_OPTION_OUTLINE, R.string.pspdf__menu_option_outline, R.drawable.pspdf__ic_menu_outline, MenuItem.SHOW_AS_ACTION_ALWAYS),
        Option(PdfActivity.MENU_OPTION_EDIT_ANNOTATIONS, R.string.pspdf__menu_option_edit_annotations, R.drawable.pspdf__ic_menu_edit_annotations, MenuItem.SHOW_AS_ACTION_ALWAYS),
        Option(PdfActivity.MENU_OPTION_SIGNATURE, R.string.pspdf__menu_option_signature, R.drawable.pspdf__ic_menu_signature, MenuItem.SHOW_AS_ACTION_ALWAYS),
        Option(PdfActivity.MENU_OPTION_EDIT_CONTENT, R.string.pspdf__menu_option_edit_content, R.drawable.pspdf__ic_menu_edit_content, MenuItem.SHOW_AS_ACTION_NEVER),
        Option(PdfActivity.MENU_OPTION_SHARE, R.string.pspdf__menu_option_share, R.drawable.pspdf__ic_menu_share, MenuItem.SHOW_AS_ACTION_NEVER),
        Option(PdfActivity.MENU_OPTION_READER_VIEW, R.string.pspdf__menu_option_reader_view, R.drawable.pspdf__ic_menu_reader_view, MenuItem.SHOW_AS_ACTION_NEVER),
        Option(PdfActivity.MENU_OPTION_DOCUMENT_INFO, R.string.pspdf__menu_option_document_info, R.drawable.pspdf__ic_menu_document_info, MenuItem.SHOW_AS_ACTION_NEVER),
        Option(PdfActivity.MENU_OPTION_SETTINGS, R.string.pspdf__menu_option_settings, R.drawable.pspdf__ic_menu_settings, MenuItem.SHOW_AS_ACTION_NEVER),
    ).filter { configuration.isFeatureEnabled(it.id, context) }.associateBy { it.id }

    /**
     * E.g. with search disabled the ids start thumbnail grid, outline, edit annotations.
     */
    override val defaultMenuItemIds: List<Int> = options.keys.toList()

    /**
     * getValue throws NoSuchElementException for an id not in options, including filtered ones;
     * pass only ids from defaultMenuItemIds.
     */
    override fun getShowAsAction(id: Int): Int = options.getValue(id).showAsAction

    /** The tint of the toolbar's icons, as an ARGB colour. */
    val menuItemIconTint: Int = Color.WHITE

    /**
     * An id outside options is disabled even after loading.
     */
    fun isMenuItemEnabled(id: Int): Boolean = isDocumentLoaded && id in options

    fun getMenuItemIconId(id: Int): Int = options.getValue(id).icon

    /**
     * Unlike the icon lookup, an unknown id yields null instead of throwing.
     */
    fun getMenuItemTitle(id: Int): String? = options[id]?.let { context.getString(it.title) }

    /**
     * Every id gets the same white tint.
     */
    fun getMenuItemIconTint(id: Int): Int = menuItemIconTint

    /** Disabled options show half transparent. */
    fun getMenuItemIconAlpha(id: Int): Float = if (isMenuItemEnabled(id)) 1f else 0.5f
}
