package com.pspdfkit.internal.forms;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.WidgetAnnotation;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.forms.FormField;
import com.pspdfkit.internal.jni.NativeFormField;

import java.util.List;

/**
 * Creates the form objects of a document from the engine's fields and widgets.
 */
public class InternalFormProvider {

    @NonNull
    public FormField createFormField(int providerIndex, @NonNull NativeFormField nativeFormField) {
        return new FormField(providerIndex, nativeFormField);
    }

    @NonNull
    public FormElement createFormElement(@NonNull FormField formField, @NonNull WidgetAnnotation widgetAnnotation) {
        return new FormElement(formField, widgetAnnotation);
    }

    /** The field's elements become exactly these, in this order. */
    public void attachFormElement(@NonNull FormField formField, @NonNull List<FormElement> formElements) {
        formField.setFormElements(formElements);
    }
}
