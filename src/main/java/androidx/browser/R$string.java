/*
 * Integer identifiers for the fallback menu's copy, open and share labels and for the copy toast
 * message.
 */
package androidx.browser;

public abstract class R$string {
    public static final int copy_toast_msg = 2131951686;
    public static final int fallback_menu_item_copy_link = 2131951699;
    public static final int fallback_menu_item_open_in_browser = 2131951700;
    public static final int fallback_menu_item_share_link = 2131951701;
}
