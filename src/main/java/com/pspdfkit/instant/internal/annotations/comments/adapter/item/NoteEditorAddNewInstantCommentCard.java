/*
 * A view model for the card in which a new comment is typed before it is sent. The model creates
 * it and later reads its text in memory. Its id comes from the model's counter, and its colour,
 * type and annotation are read from the root annotation on each call. Apart from setContentText
 * and the contextual menu items, its setters ignore their input. Its flags mark it as an editable
 * card that receives content changes and is not saved directly.
 */
package com.pspdfkit.instant.internal.annotations.comments.adapter.item;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.note.AnnotationReviewSummary;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContract.AdapterView.ContextualMenuItem;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorContentCard;
import com.pspdfkit.internal.utilities.Preconditions;

import java.text.DateFormat;
import java.util.Date;
import java.util.EnumSet;
import java.util.Set;

/**
 * A view model for the "Add new instant comment" card.
 */
public class NoteEditorAddNewInstantCommentCard implements NoteEditorContentCard {

    /**
     * Fixed when the card is built. The model passes "Note", and setIconName cannot change it.
     */
    @NonNull private final String iconName;
    @NonNull private final Annotation rootAnnotation;
    @NonNull private final String authorName;
    /**
     * Supplied by the model, which counts from 1 for each model instance.
     */
    private final long cardId;
    @NonNull private final Set<ContextualMenuItem> enabledMenuItems;

    /**
     * Null until the first setContentText call. The model treats null or "" as an empty draft.
     */
    @Nullable private String text;

    public NoteEditorAddNewInstantCommentCard(@NonNull String iconName, @NonNull Annotation rootAnnotation, @NonNull String authorName, long cardId) {
        Preconditions.requireArgumentNotNull(iconName, "iconName");
        Preconditions.requireArgumentNotNull(rootAnnotation, "rootAnnotation");
        Preconditions.requireArgumentNotNull(authorName, "authorName");
        this.iconName = iconName;
        this.rootAnnotation = rootAnnotation;
        this.authorName = authorName;
        this.cardId = cardId;
        // Starts with no contextual menu items enabled.
        this.enabledMenuItems = EnumSet.noneOf(ContextualMenuItem.class);
    }

    @Override
    public long getId() {
        return cardId;
    }

    @Nullable
    @Override
    public String getAuthorName() {
        return authorName;
    }

    @Nullable
    @Override
    public String getContentText() {
        return text;
    }

    @Override
    public void setContentText(@Nullable String text) {
        this.text = text;
    }

    @NonNull
    @Override
    public String getIconName() {
        return iconName;
    }

    @Override
    public void setIconName(@NonNull String iconName) {
        // Not possible to change the icon of an Add New card.
    }

    @Override
    public int getColor() {
        return rootAnnotation.getColor();
    }

    @Override
    public void setColor(final int color) {
        // Not possible to change the colour.
    }

    @Nullable
    @Override
    public String getCreationDateText() {
        // Formatted at call time, so the card shows the current moment in the default locale
        // (medium date, short time), and the value changes between calls.
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date());
    }

    @NonNull
    @Override
    public AnnotationType getAnnotationType() {
        return rootAnnotation.getType();
    }

    @NonNull
    @Override
    public Annotation getAnnotation() {
        return rootAnnotation;
    }

    @Override
    public void setEnabledContextualMenuItems(final @NonNull Set<ContextualMenuItem> contextualMenuItems) {
        // Copies the items into the card's own set, so later changes to the caller's set do not
        // affect this card.
        this.enabledMenuItems.clear();
        this.enabledMenuItems.addAll(contextualMenuItems);
    }

    @NonNull
    @Override
    public Set<ContextualMenuItem> getEnabledContextualToolbarItems() {
        // The field holds an EnumSet, so copyOf clones it even when it is empty. Callers receive a
        // copy they can change freely.
        return EnumSet.copyOf(enabledMenuItems);
    }

    @Nullable
    @Override
    public AnnotationReviewSummary getAnnotationReviewSummary() {
        // Instant comments don't have review statuses.
        return null;
    }

    @Override
    public void setAnnotationReviewSummary(@Nullable AnnotationReviewSummary annotationReviewSummary) {
        // Instant comments don't have review statuses.
    }

    @Override
    public boolean isReviewStatusBoxExpanded() {
        return false;
    }

    @Override
    public void setReviewStatusBoxExpanded(boolean reviewStatusBoxExpanded) {
        // Instant comments don't have review statuses.
    }

    @Override
    public boolean isAddNewReplyPlaceholder() {
        // This card is the draft itself, not a placeholder for starting a reply.
        return false;
    }

    @Override
    public boolean shouldReceiveContentChanges() {
        // These flags mark the card as able to take text edits, and the model forwards edits to it
        // through updateAnnotationContents.
        return true;
    }

    @Override
    public boolean shouldBeSaved() {
        // The card is never saved directly. Its text is sent only through the model's
        // saveCurrentEdits.
        return false;
    }

    @Override
    public boolean isContentEditingTextAreaEnabled() {
        return true;
    }

    @Override
    public boolean prefersExplicitInteractionForCommentCreation() {
        return true;
    }

    @Nullable
    @Override
    public String getSubject() {
        // Instant comments don't have subjects, so this is always null.
        return null;
    }
}
