// Stand-in for the PDF SDK's public API (the SDK itself is not served): the document screen's menu options.
package com.pspdfkit.ui;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PdfActivity {
    public static final int MENU_OPTION_THUMBNAIL_GRID = 1;
    public static final int MENU_OPTION_SEARCH = 2;
    public static final int MENU_OPTION_OUTLINE = 3;
    public static final int MENU_OPTION_EDIT_ANNOTATIONS = 4;
    public static final int MENU_OPTION_SIGNATURE = 5;
    public static final int MENU_OPTION_EDIT_CONTENT = 6;
    public static final int MENU_OPTION_SHARE = 7;
    public static final int MENU_OPTION_READER_VIEW = 8;
    public static final int MENU_OPTION_DOCUMENT_INFO = 9;
    public static final int MENU_OPTION_SETTINGS = 10;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
        MENU_OPTION_THUMBNAIL_GRID, MENU_OPTION_SEARCH, MENU_OPTION_OUTLINE, MENU_OPTION_EDIT_ANNOTATIONS, MENU_OPTION_SIGNATURE,
        MENU_OPTION_EDIT_CONTENT, MENU_OPTION_SHARE, MENU_OPTION_READER_VIEW, MENU_OPTION_DOCUMENT_INFO, MENU_OPTION_SETTINGS
    })
    public @interface MenuOption {
    }
}
