/*
 * A read-only card that shows one comment stored on the server under a root annotation. Author,
 * text and creation date come from the comment, and icon, colour and type come from the root
 * annotation. The date text is formatted once, when the card is built. Setters for text, icon,
 * colour and review state ignore their input, and only the contextual menu items can change. Its
 * flags report that it takes no content changes and has no editable text area.
 */
package com.pspdfkit.instant.internal.annotations.comments.adapter.item;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.NoteAnnotation;
import com.pspdfkit.annotations.note.AnnotationReviewSummary;
import com.pspdfkit.instant.internal.annotations.comments.InstantComment;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContract.AdapterView.ContextualMenuItem;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorContentCard;
import com.pspdfkit.internal.utilities.Preconditions;

import java.text.DateFormat;
import java.util.EnumSet;
import java.util.Set;

/**
 * A card for displaying instant comments.
 */
public class NoteEditorInstantCommentContentCard implements NoteEditorContentCard {

    /**
     * Filled only through setEnabledContextualMenuItems and returned as a copy.
     */
    @NonNull private final Set<ContextualMenuItem> enabledContextualMenuItems;
    @NonNull private final InstantComment comment;
    @NonNull private final Annotation rootAnnotation;
    @NonNull private final String creationDateText;

    public NoteEditorInstantCommentContentCard(@NonNull InstantComment comment, @NonNull Annotation rootAnnotation) {
        this.enabledContextualMenuItems = EnumSet.noneOf(ContextualMenuItem.class);
        Preconditions.requireArgumentNotNull(comment, "comment");
        Preconditions.requireArgumentNotNull(rootAnnotation, "rootAnnotation");
        this.comment = comment;
        this.rootAnnotation = rootAnnotation;
        // Formatted once, in the default locale at construction time, so the shown date stays
        // fixed for the card's lifetime.
        this.creationDateText = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(comment.getCreationDate());
    }

    @Override
    public long getId() {
        // Uses the hash of the comment id, an int widened to long, so two different comments can
        // end up with the same card id.
        return comment.getCommentId().hashCode();
    }

    @Nullable
    @Override
    public String getAuthorName() {
        return comment.getAuthorName();
    }

    @Nullable
    @Override
    public String getContentText() {
        return comment.getText();
    }

    @Override
    public void setContentText(@Nullable String text) {
        // We can't edit comment contents.
    }

    @Nullable
    @Override
    public String getIconName() {
        // Use the icon of the root annotation if it is a note.
        // Non-note root annotations have no icon, so this returns null.
        if (rootAnnotation instanceof NoteAnnotation) {
            // Only a note root annotation provides an icon name.
            return ((NoteAnnotation) rootAnnotation).getIconName();
        }
        return null;
    }

    @Override
    public void setIconName(@NonNull String iconName) {
        // We can't change the icon of a comment.
    }

    @Override
    public int getColor() {
        // Comments show the color of their root annotation.
        return rootAnnotation.getColor();
    }

    @Override
    public void setColor(final int color) {
        // We can't change root annotation color.
    }

    @NonNull
    public InstantComment getComment() {
        return comment;
    }

    @Nullable
    @Override
    public String getCreationDateText() {
        return creationDateText;
    }

    @Override
    public void setEnabledContextualMenuItems(@NonNull final Set<ContextualMenuItem> contextualMenuItems) {
        // Null is rejected before the set is cleared, so a failed call leaves the previous items
        // in place.
        Preconditions.requireArgumentNotNull(contextualMenuItems, "contextualMenuItems");
        this.enabledContextualMenuItems.clear();
        this.enabledContextualMenuItems.addAll(contextualMenuItems);
    }

    @NonNull
    @Override
    public Set<ContextualMenuItem> getEnabledContextualToolbarItems() {
        // The field holds an EnumSet, so copyOf clones it even when it is empty, and callers
        // cannot change the card's set.
        return EnumSet.copyOf(enabledContextualMenuItems);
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

    @Nullable
    @Override
    public AnnotationReviewSummary getAnnotationReviewSummary() {
        // Instant comments have no annotation reviews.
        return null;
    }

    @Override
    public void setAnnotationReviewSummary(@Nullable AnnotationReviewSummary annotationReviewSummary) {
        // We can't set annotation reviews on instant comments.
    }

    @Override
    public boolean isReviewStatusBoxExpanded() {
        return false;
    }

    @Override
    public void setReviewStatusBoxExpanded(boolean reviewStatusBoxExpanded) {
        // We can't support annotation reviews on instant comments.
    }

    @Override
    public boolean isAddNewReplyPlaceholder() {
        return false;
    }

    @Override
    public boolean shouldReceiveContentChanges() {
        // Like setContentText, which ignores its input, the card reports that it takes no content
        // changes and has no editable text area.
        return false;
    }

    @Override
    public boolean shouldBeSaved() {
        return false;
    }

    @Override
    public boolean isContentEditingTextAreaEnabled() {
        return false;
    }

    @Override
    public boolean prefersExplicitInteractionForCommentCreation() {
        // Unlike the draft card, this card does not ask for explicit interaction before a comment
        // is created.
        return false;
    }

    @Nullable
    @Override
    public String getSubject() {
        // Instant comments don't have subjects, so this is always null.
        return null;
    }
}
