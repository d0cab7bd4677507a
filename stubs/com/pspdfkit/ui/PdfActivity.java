// Stand-in for the PDF SDK's public API (the SDK itself is not served): the document screen's menu options.
package com.pspdfkit.ui;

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
}
