package com.pspdfkit.internal.annotations.note.adapter.item;

import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorContentCard;

/** A card showing an annotation itself (a note or a reply), whose style and status can be edited. */
public interface NoteEditorAnnotationContentCard extends NoteEditorContentCard {
}
