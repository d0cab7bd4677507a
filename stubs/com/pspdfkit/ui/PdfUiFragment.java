// Stand-in for the PDF SDK's public API (the SDK itself is not served): the fragment that shows a document with its UI.
// It opens the source that PdfUiFragmentBuilder put in its arguments, a file or content URI or a DataProvider, for its
// pages alone: a PDF's page count and sizes are read with PDFBox, an image is one page of its size. Nothing is rendered.
package com.pspdfkit.ui;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.pspdfkit.document.DocumentPermissions;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.providers.DataProvider;
import com.pspdfkit.internal.model.InternalPdfDocument;
import com.pspdfkit.utils.Size;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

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

    // The source opens at once; one that cannot be read leaves the fragment without a document.
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        final List<Size> pageSizes = arguments == null ? null : readPageSizes(arguments);
        if (pageSizes != null) {
            document = new InternalPdfDocument(Collections.singletonList(pageSizes), EnumSet.allOf(DocumentPermissions.class), false);
            onDocumentLoaded(document);
        }
    }

    @Nullable
    private List<Size> readPageSizes(@NonNull Bundle arguments) {
        final Uri uri = arguments.getParcelable("uri");
        final DataProvider dataProvider = arguments.getParcelable("dataProvider");
        final byte[] bytes;
        try {
            if (uri != null) {
                try (InputStream input = requireContext().getContentResolver().openInputStream(uri)) {
                    bytes = input.readAllBytes();
                }
            } else if (dataProvider != null) {
                bytes = dataProvider.read(dataProvider.getSize(), 0);
            } else {
                return null;
            }
            final List<Size> pageSizes = new ArrayList<>();
            if (arguments.getBoolean("image")) {
                final BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
                if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                    return null;
                }
                pageSizes.add(new Size(bounds.outWidth, bounds.outHeight));
            } else {
                try (PDDocument pdf = Loader.loadPDF(bytes)) {
                    for (PDPage page : pdf.getPages()) {
                        pageSizes.add(new Size(page.getCropBox().getWidth(), page.getCropBox().getHeight()));
                    }
                }
            }
            return pageSizes;
        } catch (IOException e) {
            return null;
        }
    }

    /** Called once the document is open. */
    public void onDocumentLoaded(@NonNull PdfDocument document) {
    }
}
