// Stand-in for the PDF SDK's document model (the SDK itself is not served): a document's info
// dictionary, held in memory; each change to a value marks it modified.
package com.pspdfkit.document.metadata;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

public class DocumentPdfMetadata {
    @Nullable private String title;
    @Nullable private String author;
    @Nullable private String subject;
    @Nullable private List<String> keywords;
    private boolean modified;

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        modified |= !Objects.equals(this.title, title);
        this.title = title;
    }

    @Nullable
    public String getAuthor() {
        return author;
    }

    public void setAuthor(@Nullable String author) {
        modified |= !Objects.equals(this.author, author);
        this.author = author;
    }

    @Nullable
    public String getSubject() {
        return subject;
    }

    public void setSubject(@Nullable String subject) {
        modified |= !Objects.equals(this.subject, subject);
        this.subject = subject;
    }

    @Nullable
    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(@Nullable List<String> keywords) {
        modified |= !Objects.equals(this.keywords, keywords);
        this.keywords = keywords;
    }

    public boolean isModified() {
        return modified;
    }

    public void clearModified() {
        modified = false;
    }
}
