// Stand-in for the SDK's document model (the SDK itself is not served): a document's annotations.
package com.pspdfkit.annotations;

import androidx.annotation.NonNull;

import java.util.EnumSet;
import java.util.List;

public interface AnnotationProvider {

    /** Adds the annotation to its page, giving it an object number. */
    void addAnnotationToPage(@NonNull Annotation annotation);

    void removeAnnotationFromPage(@NonNull Annotation annotation);

    /** The annotations of the given types on all pages, by page and then in the order added. */
    @NonNull
    List<Annotation> getAllAnnotationsOfType(@NonNull EnumSet<AnnotationType> types);

    interface OnAnnotationUpdatedListener {
        void onAnnotationCreated(@NonNull Annotation annotation);

        void onAnnotationUpdated(@NonNull Annotation annotation);

        void onAnnotationRemoved(@NonNull Annotation annotation);

        void onAnnotationZOrderChanged(int pageIndex, @NonNull List<Annotation> oldOrder, @NonNull List<Annotation> newOrder);
    }
}
