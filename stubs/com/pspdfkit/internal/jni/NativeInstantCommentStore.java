// Stand-in for the sync engine's comment store (not served): comment threads and review states by annotation object number, in memory.
package com.pspdfkit.internal.jni;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.note.AnnotationStateChange;
import com.pspdfkit.instant.internal.annotations.comments.InstantComment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class NativeInstantCommentStore {
    private final Map<Integer, List<InstantComment>> comments = new HashMap<>();
    private final Map<Integer, List<AnnotationStateChange>> states = new HashMap<>();

    /** The thread of the annotation, oldest first. */
    @NonNull
    public synchronized List<InstantComment> getComments(int annotationObjectNumber) {
        return new ArrayList<>(comments.getOrDefault(annotationObjectNumber, new ArrayList<>()));
    }

    /** Adds a comment dated now and returns the thread. */
    @NonNull
    public synchronized List<InstantComment> addComment(int annotationObjectNumber, @NonNull String authorName, @NonNull String text) {
        comments.computeIfAbsent(annotationObjectNumber, key -> new ArrayList<>())
                .add(new InstantComment(UUID.randomUUID().toString(), authorName, text, new Date()));
        return getComments(annotationObjectNumber);
    }

    /** Removes the comment with the id and returns the thread. */
    @NonNull
    public synchronized List<InstantComment> removeComment(int annotationObjectNumber, @NonNull String commentId) {
        final List<InstantComment> thread = comments.get(annotationObjectNumber);
        if (thread != null) {
            thread.removeIf(comment -> comment.getCommentId().equals(commentId));
        }
        return getComments(annotationObjectNumber);
    }

    public synchronized void addState(int annotationObjectNumber, @NonNull AnnotationStateChange stateChange) {
        states.computeIfAbsent(annotationObjectNumber, key -> new ArrayList<>()).add(stateChange);
    }
}
