// Stand-in for the PDF engine (not served): the widget object numbers of one provider in tab order.
package com.pspdfkit.internal.jni;

import java.util.ArrayList;

public final class NativeTabOrder {
    private final ArrayList<Integer> widgetIds;

    public NativeTabOrder(ArrayList<Integer> widgetIds) {
        this.widgetIds = widgetIds;
    }

    public ArrayList<Integer> getWidgetIDs() {
        return widgetIds;
    }
}
