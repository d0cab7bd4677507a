/*
 * Presents the comments that a server stores on one annotation as note-editor cards, and lets the
 * user add new comments and delete their own. Card lists are built on an IO scheduler and pushed
 * through a replay subject that keeps only the latest list. An update to the annotation triggers a
 * reload, and removal of the annotation clears state and notifies the listener. At most one draft
 * card exists at a time, and it is appended after the comment cards in every list built. Saving
 * sends the draft's text to the provider and publishes the comment list the provider returns.
 */
package com.pspdfkit.instant.internal.annotations.comments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.R;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager;
import com.pspdfkit.annotations.note.AnnotationStateChange;
import com.pspdfkit.instant.internal.annotations.InstantAnnotationProviderImpl;
import com.pspdfkit.instant.internal.annotations.comments.adapter.item.NoteEditorAddNewInstantCommentCard;
import com.pspdfkit.instant.internal.annotations.comments.adapter.item.NoteEditorInstantCommentContentCard;
import com.pspdfkit.internal.Modules;
import com.pspdfkit.internal.annotations.note.adapter.item.NoteEditorAnnotationContentCard;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContract;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContract.ModelChangeListener;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorContentCard;
import com.pspdfkit.internal.utilities.Preconditions;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.ReplaySubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A model, fully based on top of instant server annotation comments.
 */
public final class InstantCommentEditorModel implements NoteEditorContract.Model, AnnotationProvider.OnAnnotationUpdatedListener {

    @NonNull private final Annotation annotation;
    @NonNull private final String title;
    @NonNull private final AnnotationPreferencesManager annotationPreferences;
    @NonNull private final InstantAnnotationProviderImpl annotationProvider;
    /**
     * Holds one item, so a late subscriber receives only the most recent card list and never older
     * ones.
     */
    @NonNull private final ReplaySubject<List<NoteEditorContentCard>> cardPublisher;
    @NonNull private final Scheduler cardRefreshScheduler;

    @Nullable private ModelChangeListener listener;
    /**
     * Volatile because refreshCommentsAsync writes it on the IO thread, while hasImmediateCardItem
     * and getEditedAnnotationCardItem read it on the caller's thread.
     */
    @Nullable private volatile List<NoteEditorContentCard> currentCommentCards;
    /**
     * The single card the user is typing a new comment into, or null when no new comment is in
     * progress. canAddNewComments stays false while it is set.
     */
    @Nullable private NoteEditorAddNewInstantCommentCard currentlyEditedCommentDraft;
    /**
     * Source of draft card ids. makeNewCardId pre-increments it, so the first draft gets id 1, the
     * second id 2, and so on, unique only within this model.
     */
    private long lastCommentCardId = 0;

    /**
     * Makes unsubscribeAnnotation run its cleanup at most once, even if it is called directly and
     * again through onAnnotationRemoved.
     */
    private boolean isSubscribed;

    public InstantCommentEditorModel(@NonNull Context context, @NonNull Annotation annotation, @NonNull AnnotationPreferencesManager annotationPreferences, @NonNull InstantAnnotationProviderImpl annotationProvider) {
        Preconditions.requireArgumentNotNull(context, "context");
        Preconditions.requireArgumentNotNull(annotation, "annotation");
        Preconditions.requireArgumentNotNull(annotationPreferences, "annotationPreferences");
        Preconditions.requireArgumentNotNull(annotationProvider, "annotationProvider");

        this.annotation = annotation;
        this.title = context.getString(R.string.pspdf__annotation_type_instantComments);
        // Registers this model for annotation callbacks before the remaining fields are assigned,
        // and marks it as subscribed.
        subscribe(annotation);
        this.annotationPreferences = annotationPreferences;

        this.annotationProvider = annotationProvider;
        this.cardPublisher = ReplaySubject.createWithSize(1);
        this.cardRefreshScheduler = Modules.getThreading().getIoScheduler(Thread.NORM_PRIORITY);
    }

    // region Subscribe / unsubscribe

    private void subscribe(@NonNull Annotation annotation) {
        annotation.getInternal().addOnAnnotationUpdatedListener(this);
        isSubscribed = true;
    }

    @Override
    public void unsubscribeAnnotation() {
        // A second call returns here, so the listener is not removed twice and the subject is not
        // completed twice.
        if (!isSubscribed) {
            // Already unsubscribed.
            return;
        }
        isSubscribed = false;

        annotation.getInternal().removeOnAnnotationUpdatedListener(this);
        // Completing the subject ends the stream handed out by getCommentThreadObservable. Results
        // from async loads that finish afterwards are ignored by the completed subject.
        cardPublisher.onComplete();
    }

    // endregion

    @Override
    public void onAnnotationCreated(@NonNull Annotation annotation) {
        // Ignore.
    }

    @Override
    public void onAnnotationUpdated(@NonNull Annotation annotation) {
        // Reference comparison: only callbacks for this exact annotation instance trigger a
        // reload.
        if (annotation != this.annotation) {
            return;
        }

        refreshCommentsAsync();
    }

    @Override
    public void onAnnotationZOrderChanged(int pageIndex, @NonNull List<Annotation> oldOrder, @NonNull List<Annotation> newOrder) {
        // Ignore.
    }

    @Override
    public void onAnnotationRemoved(@NonNull Annotation annotation) {
        if (annotation != this.annotation) {
            return;
        }

        // The draft is cleared before unsubscribing so that no later card list can include it. The
        // listener is then told the model is no longer valid.
        currentlyEditedCommentDraft = null;
        unsubscribeAnnotation();

        // The field is read once into a local, so the null check and the call use the same
        // listener.
        ModelChangeListener listener = this.listener;
        if (listener != null) {
            listener.onExternalInvalidation(this);
        }
    }

    // region Preferences

    @NonNull
    @Override
    @SuppressWarnings("ConstantConditions")
    public String getCurrentAuthorName() {
        // A missing creator becomes "". The author check used for deletion then compares against a
        // non-null string.
        String creator = annotationPreferences.getAnnotationCreator();
        return creator == null ? "" : creator;
    }

    @Nullable
    @Override
    public String getCurrentIconName() {
        return null;
    }

    @Override
    public void setLastNoteColor(@ColorInt int lastNoteColor) {
        // Stores the colour as the note tool's default for the annotation's variant.
        annotationPreferences.setColor(AnnotationTool.NOTE, annotation.getInternal().getVariant(), lastNoteColor);
    }

    @Override
    public void setLastNoteIcon(@NonNull String iconName) {
        // Instant comments don't have icons.
    }

    // endregion

    // region Model Change Listener

    @Override
    public void setModelChangeListener(@Nullable ModelChangeListener listener) {
        this.listener = listener;
    }

    // endregion

    // region Edit callbacks

    @Override
    public void saveCurrentEdits() {
        // A local copy is kept because the field is cleared below, while the async lambda still
        // needs the draft's text.
        NoteEditorAddNewInstantCommentCard currentlyEditedCommentDraft = this.currentlyEditedCommentDraft;
        if (currentlyEditedCommentDraft == null) {
            return;
        }

        // Clearing the draft first keeps it out of the card list built from the provider's result,
        // and makes canAddNewComments true again. The listener is notified so the view can reflect
        // that.
        this.currentlyEditedCommentDraft = null;
        ModelChangeListener listener = this.listener;
        if (listener != null) {
            listener.onCapabilitiesChanged(this);
        }

        // Runs on the IO scheduler. The provider returns the annotation's comments, which are
        // converted to cards and published.
        publishAsyncComments(() -> this.annotationProvider.attachNewCommentWithTextToAnnotation(
            currentlyEditedCommentDraft.getContentText(),
            getCurrentAuthorName(),
            this.annotation));
    }

    @Override
    public void updateAnnotationContents(@NonNull NoteEditorContentCard card, @NonNull String text) {
        // Identity check: only the current draft accepts text, and edits sent for comment cards
        // are dropped.
        if (card != currentlyEditedCommentDraft) {
            return;
        }

        card.setContentText(text);
    }

    @Override
    public void updateAnnotationColor(@NonNull NoteEditorAnnotationContentCard card, int color) {
        // Not supported with instant comments.
    }

    @Override
    public void updateAnnotationIconName(@NonNull NoteEditorAnnotationContentCard card, @NonNull String iconName) {
        // Not supported with instant comments.
    }

    @Override
    public void discardCurrentEdits() {
        // Drops the draft without sending it. The reload then publishes a list without the draft
        // card.
        currentlyEditedCommentDraft = null;
        ModelChangeListener listener = this.listener;
        if (listener != null) {
            listener.onCapabilitiesChanged(this);
        }

        refreshCommentsAsync();
    }

    // endregion

    // region Publishing items

    @Override
    public boolean hasImmediateCardItem() {
        List<NoteEditorContentCard> currentCommentCards = this.currentCommentCards;
        // True only after a load has cached a list with at least one card. The draft counts as a
        // card.
        return currentCommentCards != null && currentCommentCards.size() > 0;
    }

    @NonNull
    @Override
    public NoteEditorContentCard getEditedAnnotationCardItem() {
        // A cached list is returned without reloading. If the cached list is empty, get(0) throws.
        List<NoteEditorContentCard> currentCommentCards = this.currentCommentCards;
        if (currentCommentCards != null) {
            return currentCommentCards.get(0);
        }

        // With no cache, the comments are loaded synchronously on the calling thread, cached, and
        // pushed to subscribers before the first card is returned.
        currentCommentCards = this.currentCommentCards = fetchFreshCommentCards();
        cardPublisher.onNext(currentCommentCards);

        return this.currentCommentCards.get(0);
    }

    @NonNull
    @Override
    public Observable<List<NoteEditorContentCard>> getCommentThreadObservable() {
        // Starts a load only when nothing is cached. Otherwise a subscriber gets the list the
        // subject replays.
        if (currentCommentCards == null) {
            refreshCommentsAsync();
        }
        return cardPublisher;
    }

    @NonNull
    @Override
    public NoteEditorContentCard createNewEmptyReplyAnnotationCardItem() {
        // Three cases. If the draft has text, a new draft with the next id replaces it and the old
        // one goes to saveAnnotation, which does nothing here. If the draft is empty, it is
        // returned unchanged. If there is no draft, one is created, the listener is told, and a
        // reload publishes a list that ends with it.
        NoteEditorAddNewInstantCommentCard currentlyEditedCommentDraft = this.currentlyEditedCommentDraft;

        String creator = getCurrentAuthorName();
        if (currentlyEditedCommentDraft != null && !TextUtils.isEmpty(currentlyEditedCommentDraft.getContentText())) {
            this.currentlyEditedCommentDraft = new NoteEditorAddNewInstantCommentCard("Note", annotation, creator, makeNewCardId());
            saveAnnotation(currentlyEditedCommentDraft);
        } else if (currentlyEditedCommentDraft == null) {
            this.currentlyEditedCommentDraft = new NoteEditorAddNewInstantCommentCard("Note", annotation, creator, makeNewCardId());
            // No previous draft, so the view has to be told that capabilities changed.
            ModelChangeListener listener = this.listener;
            if (listener != null) {
                listener.onCapabilitiesChanged(this);
            }
            refreshCommentsAsync();
        }

        return this.currentlyEditedCommentDraft;
    }

    @Override
    public boolean canAddNewComments() {
        // Only one draft may exist, so a new comment cannot be started while one is being typed.
        return currentlyEditedCommentDraft == null && canAddComments();
    }

    @Override
    public boolean allowsShowingCommentThreads() {
        return true;
    }

    @SuppressLint("CheckResult")
    private void publishAsyncValue(@NonNull Callable<List<NoteEditorContentCard>> callable) {
        // The subscription is not kept. Results and errors both go to cardPublisher, so one failed
        // load terminates the subject for all subscribers.
        Observable.fromCallable(callable)
            .subscribeOn(cardRefreshScheduler)
            .subscribe(cardPublisher::onNext, cardPublisher::onError);
    }

    private void publishAsyncComments(@NonNull Callable<List<InstantComment>> callable) {
        // Lets provider calls that return comments, such as adding or removing one, publish the
        // resulting cards with the current draft appended.
        publishAsyncValue(() -> cardsFromComments(callable.call()));
    }

    private void refreshCommentsAsync() {
        // The assignment inside the lambda updates the cache on the IO thread before the same list
        // is published.
        publishAsyncValue(() -> currentCommentCards = fetchFreshCommentCards());
    }

    @NonNull
    private List<NoteEditorContentCard> fetchFreshCommentCards() {
        return cardsFromComments(this.annotationProvider.getCommentsForAnnotation(annotation));
    }

    @NonNull
    private List<NoteEditorContentCard> cardsFromComments(@NonNull List<InstantComment> comments) {
        Preconditions.requireArgumentNotNull(comments, "comments");

        // Cards follow the provider's comment order, with the draft last. For example, two
        // comments plus a draft give three cards, with the draft at index 2.
        List<NoteEditorContentCard> result = new ArrayList<>(comments.size());
        for (InstantComment comment : comments) {
            result.add(new NoteEditorInstantCommentContentCard(comment, annotation));
        }

        NoteEditorAddNewInstantCommentCard currentlyEditedCommentDraft = this.currentlyEditedCommentDraft;
        if (currentlyEditedCommentDraft != null) {
            result.add(currentlyEditedCommentDraft);
        }

        return result;
    }

    private long makeNewCardId() {
        return ++lastCommentCardId;
    }

    // endregion

    // region Deleting

    private boolean canDeleteComment(@NonNull InstantComment comment) {
        Preconditions.requireArgumentNotNull(comment, "comment");
        // Ownership is decided by equal author names. When no creator is set, comments whose
        // author is "" count as the user's own.
        return comment.getAuthorName().equals(getCurrentAuthorName());
    }

    @Override
    public void deleteAnnotationReplies(@NonNull NoteEditorContentCard card) {
        // Not supported with instant comments.
    }

    @Override
    public boolean deleteAnnotation(@NonNull NoteEditorContentCard card) {
        // Only comment cards can be deleted here, and only the user's own. Removal happens
        // asynchronously and the republished list reflects it. The method returns false in every
        // case.
        if (card instanceof NoteEditorInstantCommentContentCard) {
            InstantComment comment = ((NoteEditorInstantCommentContentCard) card).getComment();
            if (canDeleteComment(comment)) {
                publishAsyncComments(() -> this.annotationProvider.removeCommentFromAnnotation(comment, annotation));
            }
        }
        return false;
    }

    @Override
    public boolean canDeleteAnnotation() {
        return false;
    }

    @Override
    public boolean allowsDeletingItemOfCard(@NonNull NoteEditorContentCard card) {
        if (card instanceof NoteEditorInstantCommentContentCard) {
            return canDeleteComment(((NoteEditorInstantCommentContentCard) card).getComment());
        } else {
            return false;
        }
    }

    // endregion

    // region Composing new Annotations

    @Override
    public void appendAnnotationStateChange(@NonNull NoteEditorAnnotationContentCard card, @NonNull AnnotationStateChange stateChange) {
        // The state change is always applied to the model's root annotation, whichever card is
        // passed.
        annotationProvider.appendAnnotationState(annotation, stateChange);
    }

    /**
     * New comments reach the provider only through saveCurrentEdits, so saving a card has no
     * effect here. saveAnnotations only loops over this method.
     */
    @Override
    public void saveAnnotation(@NonNull NoteEditorContentCard card) {
        // Do nothing.
    }

    @Override
    public void saveAnnotations(@NonNull List<NoteEditorContentCard> cards) {
        for (NoteEditorContentCard card : cards) {
            saveAnnotation(card);
        }
    }

    // endregion

    // region Rendering of new and edited annotations

    @NonNull
    @Override
    public String getTitle() {
        return title;
    }

    @Nullable
    @Override
    public List<String> getStyleBoxPickerIcons() {
        return null;
    }

    @Nullable
    @Override
    public List<Integer> getStyleBoxPickerColors() {
        return null;
    }

    @Override
    public int getNoteAnnotationColor() {
        // Comment cards and the draft also take their colour from this annotation.
        return annotation.getColor();
    }

    // endregion

    // region Capabilities

    @Override
    public boolean isAnnotationStyleEditingEnabled() {
        return false;
    }

    @Override
    public boolean isAnnotationStyleIconPickerEnabled() {
        return false;
    }

    @Override
    public boolean isAnnotationStyleColorPickerEnabled() {
        return false;
    }

    @Override
    public boolean isAnnotationEditingEnabled() {
        return false;
    }

    @Override
    public boolean isAnnotationContentSharingEnabled() {
        return false;
    }

    @Override
    public boolean allowsSettingStatusForItemOfCard(@NonNull NoteEditorContentCard card) {
        return false;
    }

    private boolean canAddComments() {
        // Adding comments is always allowed.
        return true;
    }

    // endregion
}
