// Stand-in for the SDK's document model (not served): one widget of a form field, linked to its tab-order neighbours.
package com.pspdfkit.forms;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.WidgetAnnotation;

public class FormElement {
    private final FormField formField;
    private final WidgetAnnotation annotation;
    @Nullable private FormElement previousElement;
    @Nullable private FormElement nextElement;

    public FormElement(@NonNull FormField formField, @NonNull WidgetAnnotation annotation) {
        this.formField = formField;
        this.annotation = annotation;
    }

    @NonNull
    public WidgetAnnotation getAnnotation() {
        return annotation;
    }

    @Nullable
    public FormElement getPreviousElement() {
        // In this stub this returns only what setPreviousElement stored, while the SDK finds the
        // neighbour from the document's form tab order.
        return previousElement;
    }

    public void setPreviousElement(@Nullable FormElement previousElement) {
        this.previousElement = previousElement;
    }

    @Nullable
    public FormElement getNextElement() {
        return nextElement;
    }

    public void setNextElement(@Nullable FormElement nextElement) {
        this.nextElement = nextElement;
    }
}
