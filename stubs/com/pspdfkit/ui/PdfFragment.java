// Stand-in for the SDK's public API (not served): a fragment showing a document's pages, with its page, listeners, tool settings and annotation adding.
package com.pspdfkit.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.page.PageLayout;
import com.pspdfkit.listeners.DocumentListener;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PdfFragment extends Fragment implements AnnotationManager {
    /** How long the animated scroll to another page takes. */
    private static final long PAGE_SCROLL_DURATION_MS = 250;

    private final PdfDocument document;
    private final AnnotationConfigurationRegistry annotationConfiguration = new AnnotationConfigurationRegistry();
    private final List<DocumentListener> documentListeners = new CopyOnWriteArrayList<>();
    private final List<OnAnnotationCreationModeSettingsChangeListener> settingsChangeListeners = new CopyOnWriteArrayList<>();
    private final List<OnAnnotationDeselectedListener> deselectedListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    @Nullable private DocumentView documentView;
    private int pageIndex;

    /**
     * This stub takes the document in its constructor; the library's fragment is made through its
     * static newInstance factories and loads its document itself.
     */
    public PdfFragment(@NonNull PdfDocument document) {
        this.document = document;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        documentView = new DocumentView(requireContext(), this);
        return documentView;
    }

    /**
     * Always returns the document passed to the constructor in this stub; the library's fragment
     * may return null before its document has loaded.
     */
    @NonNull
    public PdfDocument getDocument() {
        return document;
    }

    @Nullable
    public DocumentView getDocumentView() {
        return documentView;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /** An animated change is reported on the main thread when the scroll has run; otherwise at once. */
    public void setPageIndex(int pageIndex, boolean animated) {
        if (pageIndex == this.pageIndex) {
            return;
        }
        this.pageIndex = pageIndex;
        final Runnable report = () -> {
            for (DocumentListener listener : documentListeners) {
                listener.onPageChanged(document, pageIndex);
            }
        };
        if (animated) {
            mainHandler.postDelayed(report, PAGE_SCROLL_DURATION_MS);
        } else {
            report.run();
        }
    }

    public void addDocumentListener(@NonNull DocumentListener listener) {
        documentListeners.add(listener);
    }

    public void removeDocumentListener(@NonNull DocumentListener listener) {
        documentListeners.remove(listener);
    }

    @NonNull
    public AnnotationConfigurationRegistry getAnnotationConfiguration() {
        return annotationConfiguration;
    }

    /** Adds the annotation to the document and, if asked, selects it on its page. */
    public void addAnnotationToPage(@NonNull Annotation annotation, boolean selectAnnotation) {
        document.getAnnotationProvider().addAnnotationToPage(annotation);
        final PageLayout pageLayout = documentView == null ? null : documentView.getPageLayout(annotation.getPageIndex());
        if (selectAnnotation && pageLayout != null) {
            pageLayout.getPageEditor().selectAnnotation(annotation);
        }
    }

    @Override
    public void addOnAnnotationCreationModeSettingsChangeListener(@NonNull OnAnnotationCreationModeSettingsChangeListener listener) {
        settingsChangeListeners.add(listener);
    }

    @Override
    public void removeOnAnnotationCreationModeSettingsChangeListener(@NonNull OnAnnotationCreationModeSettingsChangeListener listener) {
        settingsChangeListeners.remove(listener);
    }

    @Override
    public void addOnAnnotationDeselectedListener(@NonNull OnAnnotationDeselectedListener listener) {
        deselectedListeners.add(listener);
    }

    @Override
    public void removeOnAnnotationDeselectedListener(@NonNull OnAnnotationDeselectedListener listener) {
        deselectedListeners.remove(listener);
    }

    public void notifyAnnotationCreationModeSettingsChange(@NonNull AnnotationCreationController controller) {
        for (OnAnnotationCreationModeSettingsChangeListener listener : settingsChangeListeners) {
            listener.onAnnotationCreationModeSettingsChange(controller);
        }
    }

    public void notifyAnnotationDeselected(@NonNull Annotation annotation, boolean reselected) {
        for (OnAnnotationDeselectedListener listener : deselectedListeners) {
            listener.onAnnotationDeselected(annotation, reselected);
        }
    }
}
