package com.pspdfkit.internal.annotations.note.mvp.item;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.note.AnnotationReviewSummary;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContract.AdapterView.ContextualMenuItem;

import java.util.Set;

/** One card of the note editor: a note, a reply or a comment, and what may be done with it. */
public interface NoteEditorContentCard {

    /** Stable id of the card in the list. */
    long getId();

    @NonNull
    Annotation getAnnotation();

    @NonNull
    AnnotationType getAnnotationType();

    @Nullable
    String getAuthorName();

    @Nullable
    String getCreationDateText();

    @Nullable
    String getSubject();

    @Nullable
    String getContentText();

    void setContentText(@Nullable String text);

    @Nullable
    String getIconName();

    void setIconName(@NonNull String iconName);

    int getColor();

    void setColor(int color);

    void setEnabledContextualMenuItems(@NonNull Set<ContextualMenuItem> contextualMenuItems);

    @NonNull
    Set<ContextualMenuItem> getEnabledContextualToolbarItems();

    @Nullable
    AnnotationReviewSummary getAnnotationReviewSummary();

    void setAnnotationReviewSummary(@Nullable AnnotationReviewSummary annotationReviewSummary);

    boolean isReviewStatusBoxExpanded();

    void setReviewStatusBoxExpanded(boolean reviewStatusBoxExpanded);

    /** The card is the "add a reply" placeholder. */
    boolean isAddNewReplyPlaceholder();

    /** Text typed into the card is handed to the model. */
    boolean shouldReceiveContentChanges();

    boolean shouldBeSaved();

    boolean isContentEditingTextAreaEnabled();

    /** A new comment is created only when the user confirms it. */
    boolean prefersExplicitInteractionForCommentCreation();
}
