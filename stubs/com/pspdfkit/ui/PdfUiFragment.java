// Stand-in for the PDF SDK's public API (the SDK itself is not served): the fragment that shows a document with its UI.
package com.pspdfkit.ui;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.pspdfkit.document.DocumentPermissions;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.model.InternalPdfDocument;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public class PdfUiFragment extends Fragment {

    /** Carries out the menu options; this stand-in records each one it is asked for. */
    public static class Implementation {
        private final List<Integer> selectedOptions = new ArrayList<>();

        public boolean onOptionsItemSelectedById(int id) {
            selectedOptions.add(id);
            return true;
        }

        @NonNull
        public List<Integer> getSelectedOptions() {
            return selectedOptions;
        }
    }

    private final Implementation implementation = new Implementation();
    @Nullable private PdfDocument document;

    @NonNull
    public Implementation getImplementation() {
        return implementation;
    }

    @Nullable
    public PdfDocument getDocument() {
        return document;
    }

    // The engine is not here to read the source: the document opens at once, one source without pages.
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        document = new InternalPdfDocument(Collections.singletonList(Collections.emptyList()), EnumSet.allOf(DocumentPermissions.class), false);
        onDocumentLoaded(document);
    }

    /** Called once the document is open. */
    public void onDocumentLoaded(@NonNull PdfDocument document) {
    }
}
