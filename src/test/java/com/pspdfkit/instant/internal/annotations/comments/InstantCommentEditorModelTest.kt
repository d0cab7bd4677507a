/*
 * Robolectric tests for the model behind a note's comment thread. A one-page document holds a
 * yellow note, and the note's object number keys two comments in a native comment store; the model
 * is built over that store with preferences naming the current author. Each test subscribes to
 * commentThreadObservable and reads the latest published card list. A change listener registered
 * in setUp logs invalidation and capability events into a shared list, which the tests compare
 * afterwards.
 */
package com.pspdfkit.instant.internal.annotations.comments

import android.graphics.Color
import android.graphics.RectF
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.NoteAnnotation
import com.pspdfkit.annotations.WidgetAnnotation
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager
import com.pspdfkit.document.DocumentPermissions
import com.pspdfkit.instant.internal.annotations.InstantAnnotationProviderImpl
import com.pspdfkit.instant.internal.annotations.comments.adapter.item.NoteEditorAddNewInstantCommentCard
import com.pspdfkit.instant.internal.annotations.comments.adapter.item.NoteEditorInstantCommentContentCard
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContract
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContract.AdapterView.ContextualMenuItem
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorContentCard
import com.pspdfkit.internal.jni.NativeInstantCommentStore
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant
import com.pspdfkit.utils.Size
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.EnumSet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InstantCommentEditorModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val document = InternalPdfDocument(listOf(listOf(Size(612f, 792f))), EnumSet.allOf(DocumentPermissions::class.java), false)
    private val note = NoteAnnotation(0, RectF(0f, 20f, 20f, 0f), "Comment").apply { color = Color.YELLOW }
    private val store = NativeInstantCommentStore()
    /**
     * The creator name set here is the author that new comments get, and it decides which stored
     * comments count as the current author's own.
     */
    private val preferences = AnnotationPreferencesManager().apply { annotationCreator = "Ann" }
    private val events = mutableListOf<String>()
    private lateinit var model: InstantCommentEditorModel

    @Before
    fun setUp() {
        // Card refreshes run where they are asked for, so each change is published at once.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        document.annotationProvider.addAnnotationToPage(note)
        // The first comment belongs to the current author and the second to another author; the
        // deletion test relies on this order.
        store.addComment(note.objectNumber, "Ann", "first")
        store.addComment(note.objectNumber, "Bob", "second")
        model = InstantCommentEditorModel(context, note, preferences, InstantAnnotationProviderImpl(store))
        model.setModelChangeListener(object : NoteEditorContract.ModelChangeListener {
            override fun onExternalInvalidation(model: NoteEditorContract.Model) { events += "invalidated" }
            override fun onCapabilitiesChanged(model: NoteEditorContract.Model) { events += "capabilities" }
        })
    }

    /**
     * Clears the scheduler hook so that later tests run I/O work on the real scheduler again.
     */
    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * Reduces a card list to its texts for comparison; a draft card contributes null, since it has
     * no text yet.
     */
    private fun texts(cards: List<NoteEditorContentCard>) = cards.map { it.contentText }

    @Test
    fun threadIsPublishedWithTheDraftLast() {
        val thread = model.commentThreadObservable.test()
        assertEquals("Comments", model.title)
        assertEquals(listOf("first", "second"), texts(thread.values().last()))

        // Creating the draft is idempotent: a second call returns the same card, which is appended
        // after the stored comments. While it exists no further comment can be started, and that
        // change fires exactly one capability event.
        val draft = model.createNewEmptyReplyAnnotationCardItem()
        assertTrue(draft is NoteEditorAddNewInstantCommentCard)
        assertSame(draft, model.createNewEmptyReplyAnnotationCardItem())
        assertSame(draft, thread.values().last().last())
        assertFalse(model.canAddNewComments())
        assertEquals(listOf("capabilities"), events)
    }

    @Test
    fun savedDraftBecomesCommentOfCurrentAuthor() {
        val thread = model.commentThreadObservable.test()
        val draft = model.createNewEmptyReplyAnnotationCardItem()
        model.updateAnnotationContents(draft, "third")
        model.updateAnnotationContents(thread.values().last()[0], "changed")
        // On save only the draft's text becomes a new comment; the first card still reads "first"
        // afterwards.
        model.saveCurrentEdits()

        assertEquals(listOf("first", "second", "third"), texts(thread.values().last()))
        assertTrue(thread.values().last().all { it is NoteEditorInstantCommentContentCard })
        // The new comment is stored under the preferences' creator name, and with the draft gone
        // new comments can be started again.
        assertEquals("Ann", store.getComments(note.objectNumber).last().authorName)
        assertTrue(model.canAddNewComments())
    }

    @Test
    fun onlyOwnCommentsCanBeDeleted() {
        val thread = model.commentThreadObservable.test()
        // Destructures the two published cards: the current author's comment, then the other
        // author's.
        val (own, other) = thread.values().last()
        assertTrue(model.allowsDeletingItemOfCard(own))
        assertFalse(model.allowsDeletingItemOfCard(other))

        // deleteAnnotation returns false in both calls; the effect differs, because only the own
        // comment disappears from the thread and from the store.
        assertFalse(model.deleteAnnotation(other))
        assertFalse(model.deleteAnnotation(own))
        assertEquals(listOf("second"), texts(thread.values().last()))
        assertEquals(listOf("second"), store.getComments(note.objectNumber).map { it.text })
    }

    @Test
    fun annotationChangesRefreshAndItsRemovalEndsTheModel() {
        val thread = model.commentThreadObservable.test()
        // A newly stored comment and an edit of the note itself both trigger a refresh, so the
        // thread now holds three cards.
        store.addComment(note.objectNumber, "Bob", "third")
        note.contents = "edited"
        assertEquals(3, thread.values().last().size)

        // Removing the note from its page completes the thread stream and reports one external
        // invalidation.
        document.annotationProvider.removeAnnotationFromPage(note)
        thread.assertComplete()
        assertEquals(listOf("invalidated"), events)
        val published = thread.values().size
        // Once the stream has completed, further edits of the note publish nothing.
        note.contents = "after removal"
        assertEquals(published, thread.values().size)
    }

    @Test
    fun firstCardIsFetchedAtOnceAndNoteColorGoesToPreferences() {
        // No card is held until editedAnnotationCardItem is read; that read fetches the first
        // comment synchronously, and afterwards hasImmediateCardItem reports true.
        assertFalse(model.hasImmediateCardItem())
        assertEquals("first", model.editedAnnotationCardItem.contentText)
        assertTrue(model.hasImmediateCardItem())

        model.setLastNoteColor(Color.GREEN)
        // The colour is stored for the note tool's default variant; black is only the fallback
        // used when no entry exists.
        assertEquals(Color.GREEN, preferences.getColor(AnnotationTool.NOTE, AnnotationToolVariant.defaultVariant(), Color.BLACK))
    }

    @Test
    fun cardsShowRootAnnotationAndCopyTheirMenuItems() {
        val comment = store.getComments(note.objectNumber)[0]
        val card = NoteEditorInstantCommentContentCard(comment, note)
        // A comment card's id is the hash of its comment id, widened to Long. Icon name, colour
        // and type come from the root annotation, and a widget root yields no icon name.
        assertEquals(comment.commentId.hashCode().toLong(), card.id)
        assertEquals(listOf<Any?>("Comment", Color.YELLOW, AnnotationType.NOTE), listOf(card.iconName, card.color, card.annotationType))
        assertNull(NoteEditorInstantCommentContentCard(comment, WidgetAnnotation(0, RectF())).iconName)

        card.setEnabledContextualMenuItems(EnumSet.of(ContextualMenuItem.DELETE))
        // The getter hands out a copy, so clearing it leaves the card's own set unchanged.
        card.enabledContextualToolbarItems.clear()
        assertEquals(setOf(ContextualMenuItem.DELETE), card.enabledContextualToolbarItems)
        // Stored comment cards ignore content changes, unlike the draft card below.
        assertFalse(card.shouldReceiveContentChanges())

        val draft = NoteEditorAddNewInstantCommentCard("Note", note, "Ann", 7)
        // The draft takes its id from the last argument, keeps the author as given, has no text
        // yet, and uses the root note's colour.
        assertEquals(listOf<Any?>(7L, "Ann", null, Color.YELLOW), listOf(draft.id, draft.authorName, draft.contentText, draft.color))
        assertTrue(draft.shouldReceiveContentChanges())
    }
}
