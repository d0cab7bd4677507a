// Stand-in for the PDF engine (not served): a document's form fields and tab orders, one list per document provider.
package com.pspdfkit.internal.jni;

import java.util.ArrayList;

public final class NativeFormManager {
    private final ArrayList<ArrayList<NativeFormField>> formFields;
    private final ArrayList<NativeTabOrder> tabOrders;

    public NativeFormManager(ArrayList<ArrayList<NativeFormField>> formFields, ArrayList<NativeTabOrder> tabOrders) {
        this.formFields = formFields;
        this.tabOrders = tabOrders;
    }

    public ArrayList<ArrayList<NativeFormField>> getFormFields() {
        return formFields;
    }

    public NativeTabOrder getTabOrderForProvider(int providerIndex) {
        return tabOrders.get(providerIndex);
    }
}
