// Stand-in for the PDF engine (not served): a form field by fully qualified name and the object numbers of its widgets.
package com.pspdfkit.internal.jni;

import java.util.ArrayList;

public final class NativeFormField {
    private final String fqn;
    private final ArrayList<Integer> widgetIds;

    public NativeFormField(String fqn, ArrayList<Integer> widgetIds) {
        this.fqn = fqn;
        this.widgetIds = widgetIds;
    }

    public String getFQN() {
        return fqn;
    }

    public ArrayList<Integer> getWidgetIDs() {
        return widgetIds;
    }
}
