/*
 * Integer identifiers for the page and row layouts of the browser actions context menu.
 */
package androidx.browser;

public abstract class R$layout {
    public static final int browser_actions_context_menu_page = 2131558437;
    public static final int browser_actions_context_menu_row = 2131558438;
}
