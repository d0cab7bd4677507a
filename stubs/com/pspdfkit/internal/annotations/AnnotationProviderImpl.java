// Stand-in for the SDK's document model (not served): a document's annotations in memory, numbered as they are added.
package com.pspdfkit.internal.annotations;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.WidgetAnnotation;
import com.pspdfkit.forms.FormField;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

public class AnnotationProviderImpl implements AnnotationProvider {
    private final List<Annotation> annotations = new ArrayList<>();
    private int nextObjectNumber = 1;

    @Override
    public synchronized void addAnnotationToPage(@NonNull Annotation annotation) {
        if (annotations.contains(annotation)) {
            return;
        }
        annotation.attachToDocument(annotation.getPageIndex(), nextObjectNumber++);
        annotations.add(annotation);
    }

    @Override
    public void removeAnnotationFromPage(@NonNull Annotation annotation) {
        final boolean removed;
        synchronized (this) {
            removed = annotations.remove(annotation);
        }
        if (removed) {
            annotation.getInternal().notifyAnnotationRemoved();
        }
    }

    @NonNull
    @Override
    public synchronized List<Annotation> getAllAnnotationsOfType(@NonNull EnumSet<AnnotationType> types) {
        final List<Annotation> result = new ArrayList<>();
        for (Annotation annotation : annotations) {
            if (types.contains(annotation.getType())) {
                result.add(annotation);
            }
        }
        result.sort(Comparator.comparingInt(Annotation::getPageIndex));
        return result;
    }

    /** The widgets of the field, in the order the engine lists them. */
    @NonNull
    public synchronized List<WidgetAnnotation> getWidgetAnnotations(@NonNull FormField formField) {
        final List<WidgetAnnotation> widgets = new ArrayList<>();
        for (int objectNumber : formField.getNativeFormField().getWidgetIDs()) {
            WidgetAnnotation widget = null;
            for (Annotation annotation : annotations) {
                if (annotation instanceof WidgetAnnotation && annotation.getObjectNumber() == objectNumber) {
                    widget = (WidgetAnnotation) annotation;
                }
            }
            widgets.add(widget);
        }
        return widgets;
    }
}
