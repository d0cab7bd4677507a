/*
 * Keeps, per document source (provider), maps from fully qualified name to form field and from
 * widget object number to form element, next to flat lists of both and a linked tab order. The
 * constructor fills them in a set order: fields come from the native manager, elements are built
 * from each field's widget annotations, and then the tab order is built. Fields that end up with
 * no widget are dropped. The add, remove and tab-order callbacks update the same shared caches,
 * and the tab-order links run across providers.
 */
package com.pspdfkit.internal.forms;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.WidgetAnnotation;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.forms.FormField;
import com.pspdfkit.internal.jni.NativeFormField;
import com.pspdfkit.internal.jni.NativeFormManager;
import com.pspdfkit.internal.jni.NativeTabOrder;
import com.pspdfkit.internal.model.InternalPdfDocument;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This internal class provides fast access to the forms data.
 */
public final class FormCache {

    @NonNull
    private final InternalFormProvider formProvider;

    @NonNull
    private final InternalPdfDocument document;

    @NonNull
    private final NativeFormManager nativeFormManager;

    /**
     * This count is fixed at construction, and every per-provider list holds exactly this many
     * entries; a provider index outside it makes List.get throw.
     */
    private final int providersCount;

    /**
     * Per provider, a mapping from <b>fully qualified name</b> to the form field object.
     */
    @NonNull
    private final List<Map<String, FormField>> formFieldsCache;

    /** Whole list of form fields. */
    @NonNull
    private final List<FormField> formFields;

    /**
     * Per provider, a mapping from <b>widget annotation object number</b> (i.e. form element ID) to
     * the form element object.
     */
    @NonNull
    private final List<SparseArray<FormElement>> formElementsCache;

    /** Whole list of form elements. */
    @NonNull
    private final List<FormElement> formElements;

    /**
     * Caches the tab order of the document per provider. The elements are linked through their
     * previous and next element references.
     */
    @NonNull
    private final List<List<FormElement>> tabOrderCache;

    public FormCache(
            @NonNull InternalFormProvider formProvider,
            @NonNull InternalPdfDocument document,
            @NonNull NativeFormManager nativeFormManager) {
        this.formProvider = formProvider;
        this.document = document;
        this.nativeFormManager = nativeFormManager;
        this.providersCount = this.document.getDocumentSources().size();

        this.formFieldsCache = new ArrayList<>(providersCount);
        this.formFields = new ArrayList<>();
        this.formElementsCache = new ArrayList<>(providersCount);
        this.formElements = new ArrayList<>();
        this.tabOrderCache = new ArrayList<>(providersCount);

        // Each per-provider slot is filled in advance so that get(providerIndex) always works;
        // every tab order starts as an empty list.
        for (int i = 0; i < providersCount; i++) {
            formFieldsCache.add(new HashMap<>());
            formElementsCache.add(new SparseArray<>());
            tabOrderCache.add(Collections.emptyList());
        }

        // The order matters: element creation reads the field map, and the tab order looks up
        // elements by widget ID.
        readNativeFormFields();
        createFormElements();
        calculateTabOrder();
    }

    private void readNativeFormFields() {
        final ArrayList<ArrayList<NativeFormField>> providerFormFields = nativeFormManager.getFormFields();

        // If the native side returns null, every cache stays empty.
        if (null == providerFormFields) {
            return;
        }

        // The outer list's index is used as the provider index, so the native result may not have
        // more lists than providersCount.
        for (int providerIndex = 0; providerIndex < providerFormFields.size(); providerIndex++) {
            final ArrayList<NativeFormField> formFields = providerFormFields.get(providerIndex);

            Map<String, FormField> fieldDictionary = formFieldsCache.get(providerIndex);

            for (NativeFormField nativeFormField : formFields) {
                final FormField formField = formProvider.createFormField(providerIndex, nativeFormField);
                // If two native fields share a name, the map keeps the later one while the list
                // keeps both.
                fieldDictionary.put(formField.getFullyQualifiedName(), formField);
                this.formFields.add(formField);
            }
        }
    }

    private void createFormElements() {
        for (int providerIndex = 0; providerIndex < providersCount; providerIndex++) {
            // getFormFields returns a copy, so fields removed inside the callee do not upset this
            // loop.
            createFormElements(getFormFields(providerIndex), providerIndex);
        }
    }

    private void createFormElements(@NonNull List<FormField> fields, int providerIndex) {
        if (fields.isEmpty()) {
            return;
        }
        SparseArray<FormElement> formElementDictionary = formElementsCache.get(providerIndex);

        for (FormField field : fields) {
            final List<WidgetAnnotation> widgetAnnotations =
                    this.document.getAnnotationProvider().getWidgetAnnotations(field);
            final List<FormElement> elements = new ArrayList<>(widgetAnnotations.size());
            for (WidgetAnnotation widgetAnnotation : widgetAnnotations) {

                if (widgetAnnotation != null) {
                    // Elements are keyed by widget object number, so a widget that already has an
                    // element reuses it; later calls from onFormFieldAdded add no duplicates.
                    FormElement element = formElementDictionary.get(widgetAnnotation.getObjectNumber());
                    if (element == null) {
                        element = formProvider.createFormElement(field, widgetAnnotation);
                        formElementDictionary.put(widgetAnnotation.getObjectNumber(), element);
                        formElements.add(element);
                    }
                    elements.add(element);
                }
            }

            // A field whose widgets were all null or missing is removed from both the list and the
            // name map; for example, a field with zero widgets is no longer returned by any
            // lookup.
            if (elements.isEmpty()) {
                formFields.remove(field);
                formFieldsCache.get(providerIndex).remove(field.getFullyQualifiedName());
            } else {
                formProvider.attachFormElement(field, elements);
            }
        }
    }

    @Nullable
    public FormField getFieldByFullyQualifiedName(int providerIndex, @NonNull String name) {
        final Map<String, FormField> map = formFieldsCache.get(providerIndex);
        // The map is never null, because the constructor fills every slot in advance; only a
        // missing name gives null.
        return map != null ? map.get(name) : null;
    }

    private List<FormField> getFormFields(int providerIndex) {
        Map<String, FormField> map = formFieldsCache.get(providerIndex);
        return map != null ? new ArrayList<>(map.values()) : Collections.emptyList();
    }

    @Nullable
    public FormElement getFormElementForAnnotation(@NonNull WidgetAnnotation annotation) {
        // The provider is found from the annotation's page index, and the element is found by
        // object number within that provider.
        return getFormElementForAnnotation(
                this.document.getProviderIndex(annotation.getPageIndex()), annotation.getObjectNumber());
    }

    @Nullable
    FormElement getFormElementForAnnotation(int providerIndex, int objectNumber) {
        return formElementsCache.get(providerIndex).get(objectNumber);
    }

    @NonNull
    public List<FormElement> getTabOrder() {
        // Builds a new list on each call, in provider order, from provider 0 up.
        final List<FormElement> concatenated = new ArrayList<>();
        for (List<FormElement> providerCache : tabOrderCache) {
            concatenated.addAll(providerCache);
        }
        return concatenated;
    }

    @NonNull
    public FormField onFormFieldAdded(int providerIndex, @NonNull NativeFormField nativeFormField) {
        // An existing field with the same name is reused; createFormElements then adds elements
        // only for widgets that have none yet.
        FormField formField = formFieldsCache.get(providerIndex).get(nativeFormField.getFQN());

        if (formField == null) {
            formField = formProvider.createFormField(providerIndex, nativeFormField);
            formFieldsCache.get(providerIndex).put(formField.getFullyQualifiedName(), formField);
            formFields.add(formField);
        }
        createFormElements(Collections.singletonList(formField), providerIndex);

        return formField;
    }

    public void onFormFieldRemoved(int providerIndex, @NonNull NativeFormField field) {
        FormField formField = formFieldsCache.get(providerIndex).get(field.getFQN());

        // Only the field entries are dropped here; the elements and tab links built for that field
        // stay as they are.
        if (formField != null) {
            formFieldsCache.get(providerIndex).remove(formField.getFullyQualifiedName());
            formFields.remove(formField);
        }
    }

    private void calculateTabOrder() {
        for (int i = 0; i < providersCount; i++) {
            onTabOrderChanged(i);
        }
    }

    void onTabOrderChanged(int providerIndex) {
        final NativeTabOrder tabOrder = nativeFormManager.getTabOrderForProvider(providerIndex);
        // With no widget IDs, the provider's cached tab order is left unchanged and no joins with
        // neighbours are made.
        if (tabOrder.getWidgetIDs() == null || tabOrder.getWidgetIDs().isEmpty()) {
            return;
        }
        final SparseArray<FormElement> formElementDictionary = formElementsCache.get(providerIndex);

        final List<FormElement> elements = new ArrayList<>(tabOrder.getWidgetIDs().size());

        // The first element's previous link is set to null; the last element's next link is set
        // only by joinTabOrders.
        FormElement previousElement = null;
        for (int widgetID : tabOrder.getWidgetIDs()) {
            final FormElement element = formElementDictionary.get(widgetID);

            // Widget IDs that have no cached element are skipped, so the elements on either side
            // of them link straight to each other.
            if (element == null) {
                continue;
            }
            element.setPreviousElement(previousElement);
            if (previousElement != null) {
                previousElement.setNextElement(element);
            }
            elements.add(element);
            previousElement = element;
        }

        tabOrderCache.set(providerIndex, elements);

        // This links the provider to both neighbours; the range checks in joinTabOrders handle the
        // first and last providers.
        joinTabOrders(providerIndex - 1, providerIndex);
        joinTabOrders(providerIndex, providerIndex + 1);
    }

    private void joinTabOrders(int leftProviderIndex, int rightProviderIndex) {
        if (leftProviderIndex < 0 || rightProviderIndex >= providersCount) {
            return;
        }

        // Walk left past providers without tab order.
        List<FormElement> leftCache = tabOrderCache.get(leftProviderIndex);
        // For example, with providers 0, 1 and 2 where provider 1 has an empty tab order, joining
        // 1 to 2 walks left to 0 and links 0's last element to 2's first.
        for (int i = leftProviderIndex; i > 0 && leftCache.isEmpty(); ) {
            leftCache = tabOrderCache.get(--i);
        }

        if (leftCache.isEmpty()) {
            return;
        }

        // Walk right past providers without tab order.
        List<FormElement> rightCache = tabOrderCache.get(rightProviderIndex);
        // This walks right in the same way but stops at the last provider; if every list on one
        // side is empty, no link is made.
        for (int i = rightProviderIndex; i < providersCount - 1 && rightCache.isEmpty(); ) {
            rightCache = tabOrderCache.get(++i);
        }

        if (rightCache.isEmpty()) {
            return;
        }

        final FormElement leftLast = leftCache.get(leftCache.size() - 1);
        final FormElement rightFirst = rightCache.get(0);
        leftLast.setNextElement(rightFirst);
        rightFirst.setPreviousElement(leftLast);
    }

    @NonNull
    public List<FormElement> getFormElements() {
        // Returns the live list, so later callbacks change what callers hold.
        return formElements;
    }

    @NonNull
    public List<FormField> getFormFields() {
        return formFields;
    }
}
