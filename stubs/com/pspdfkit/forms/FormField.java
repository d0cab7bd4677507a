// Stand-in for the SDK's document model (not served): a form field over the engine's field, with its elements.
package com.pspdfkit.forms;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.jni.NativeFormField;

import java.util.Collections;
import java.util.List;

public class FormField {
    private final int providerIndex;
    private final NativeFormField nativeFormField;
    private List<FormElement> formElements = Collections.emptyList();

    public FormField(int providerIndex, @NonNull NativeFormField nativeFormField) {
        this.providerIndex = providerIndex;
        this.nativeFormField = nativeFormField;
    }

    @NonNull
    public String getFullyQualifiedName() {
        return nativeFormField.getFQN();
    }

    @NonNull
    public NativeFormField getNativeFormField() {
        return nativeFormField;
    }

    @NonNull
    public List<FormElement> getFormElements() {
        return formElements;
    }

    public void setFormElements(@NonNull List<FormElement> formElements) {
        this.formElements = Collections.unmodifiableList(formElements);
    }
}
