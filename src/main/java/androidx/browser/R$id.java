/*
 * Integer identifiers for views of the browser actions menu, one constant per name; the abstract
 * class only groups them.
 */
package androidx.browser;

public abstract class R$id {
    public static final int browser_actions_header_text = 2131362101;
    public static final int browser_actions_menu_item_icon = 2131362102;
    public static final int browser_actions_menu_item_text = 2131362103;
    public static final int browser_actions_menu_items = 2131362104;
    public static final int browser_actions_menu_view = 2131362105;
}
