// Stand-in for the SDK's document model (not served): one comment of an annotation's thread on the sync server.
package com.pspdfkit.instant.internal.annotations.comments;

import androidx.annotation.NonNull;

import java.util.Date;

public final class InstantComment {
    private final String commentId;
    private final String authorName;
    private final String text;
    private final Date creationDate;

    public InstantComment(@NonNull String commentId, @NonNull String authorName, @NonNull String text, @NonNull Date creationDate) {
        this.commentId = commentId;
        this.authorName = authorName;
        this.text = text;
        this.creationDate = new Date(creationDate.getTime());
    }

    @NonNull
    public String getCommentId() {
        return commentId;
    }

    @NonNull
    public String getAuthorName() {
        return authorName;
    }

    @NonNull
    public String getText() {
        return text;
    }

    @NonNull
    public Date getCreationDate() {
        return new Date(creationDate.getTime());
    }
}
