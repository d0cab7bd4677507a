/*
 * Forwards each comment operation to the native comment store, passing the annotation's object
 * number as the key. The three comment methods hand back the list the store returns, and appending
 * a state change returns nothing.
 */
package com.pspdfkit.instant.internal.annotations;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.note.AnnotationStateChange;
import com.pspdfkit.instant.internal.annotations.comments.InstantComment;
import com.pspdfkit.internal.jni.NativeInstantCommentStore;

import java.util.List;

/**
 * Comment threads of a synced document's annotations. Each change returns the annotation's whole
 * thread as it is afterwards. The annotation must be in the document.
 */
public class InstantAnnotationProviderImpl {

    /**
     * Every call goes to this store; the class keeps no state of its own.
     */
    @NonNull private final NativeInstantCommentStore commentStore;

    public InstantAnnotationProviderImpl(@NonNull NativeInstantCommentStore commentStore) {
        this.commentStore = commentStore;
    }

    @NonNull
    public List<InstantComment> getCommentsForAnnotation(@NonNull Annotation annotation) {
        return commentStore.getComments(annotation.getObjectNumber());
    }

    @NonNull
    public List<InstantComment> attachNewCommentWithTextToAnnotation(@NonNull String text, @NonNull String authorName, @NonNull Annotation annotation) {
        // The store takes the author before the text, the reverse of this method's parameter
        // order.
        return commentStore.addComment(annotation.getObjectNumber(), authorName, text);
    }

    @NonNull
    public List<InstantComment> removeCommentFromAnnotation(@NonNull InstantComment comment, @NonNull Annotation annotation) {
        // The comment is picked out by its id within the thread of the annotation's object number.
        return commentStore.removeComment(annotation.getObjectNumber(), comment.getCommentId());
    }

    public void appendAnnotationState(@NonNull Annotation annotation, @NonNull AnnotationStateChange stateChange) {
        // State changes go through the same store as comments, keyed by the same object number.
        commentStore.addState(annotation.getObjectNumber(), stateChange);
    }
}
