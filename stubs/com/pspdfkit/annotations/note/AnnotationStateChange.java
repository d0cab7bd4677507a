// Stand-in for the SDK's public API (not served): a review state set on an annotation by an author.
package com.pspdfkit.annotations.note;

import androidx.annotation.NonNull;

public final class AnnotationStateChange {
    public enum AuthorState {
        ACCEPTED,
        REJECTED
    }

    private final String author;
    private final AuthorState authorState;

    public AnnotationStateChange(@NonNull String author, @NonNull AuthorState authorState) {
        this.author = author;
        this.authorState = authorState;
    }
}
