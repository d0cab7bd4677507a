package com.pspdfkit.internal.annotations.note.mvp;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.note.AnnotationStateChange;
import com.pspdfkit.internal.annotations.note.adapter.item.NoteEditorAnnotationContentCard;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorContentCard;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * The note editor: a model of an annotation's note or comment thread as cards, and what the view
 * of those cards offers.
 */
public interface NoteEditorContract {

    /** The view showing the cards. */
    interface AdapterView {
        /** Actions a card's contextual menu can offer. */
        enum ContextualMenuItem {
            DELETE,
            SHARE,
            SET_REVIEW_STATUS
        }
    }

    /** Told when the model changes behind the view's back. */
    interface ModelChangeListener {
        /** The model no longer has an annotation to edit. */
        void onExternalInvalidation(@NonNull Model model);

        /** What the user may do (add, delete, ...) changed. */
        void onCapabilitiesChanged(@NonNull Model model);
    }

    interface Model {
        void setModelChangeListener(@Nullable ModelChangeListener listener);

        void unsubscribeAnnotation();

        @NonNull
        String getTitle();

        @NonNull
        String getCurrentAuthorName();

        @Nullable
        String getCurrentIconName();

        void setLastNoteColor(@ColorInt int lastNoteColor);

        void setLastNoteIcon(@NonNull String iconName);

        int getNoteAnnotationColor();

        @Nullable
        List<String> getStyleBoxPickerIcons();

        @Nullable
        List<Integer> getStyleBoxPickerColors();

        boolean hasImmediateCardItem();

        @NonNull
        NoteEditorContentCard getEditedAnnotationCardItem();

        /** The cards, published again whenever they change. */
        @NonNull
        Observable<List<NoteEditorContentCard>> getCommentThreadObservable();

        @NonNull
        NoteEditorContentCard createNewEmptyReplyAnnotationCardItem();

        void updateAnnotationContents(@NonNull NoteEditorContentCard card, @NonNull String text);

        void updateAnnotationColor(@NonNull NoteEditorAnnotationContentCard card, int color);

        void updateAnnotationIconName(@NonNull NoteEditorAnnotationContentCard card, @NonNull String iconName);

        void appendAnnotationStateChange(@NonNull NoteEditorAnnotationContentCard card, @NonNull AnnotationStateChange stateChange);

        void saveCurrentEdits();

        void discardCurrentEdits();

        void saveAnnotation(@NonNull NoteEditorContentCard card);

        void saveAnnotations(@NonNull List<NoteEditorContentCard> cards);

        /** Returns whether the card was deleted at once. */
        boolean deleteAnnotation(@NonNull NoteEditorContentCard card);

        void deleteAnnotationReplies(@NonNull NoteEditorContentCard card);

        boolean canAddNewComments();

        boolean canDeleteAnnotation();

        boolean allowsShowingCommentThreads();

        boolean allowsDeletingItemOfCard(@NonNull NoteEditorContentCard card);

        boolean allowsSettingStatusForItemOfCard(@NonNull NoteEditorContentCard card);

        boolean isAnnotationEditingEnabled();

        boolean isAnnotationStyleEditingEnabled();

        boolean isAnnotationStyleIconPickerEnabled();

        boolean isAnnotationStyleColorPickerEnabled();

        boolean isAnnotationContentSharingEnabled();
    }
}
