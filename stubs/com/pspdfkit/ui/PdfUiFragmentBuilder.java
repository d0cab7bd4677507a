// Stand-in for the PDF SDK's public API (the SDK itself is not served): builds a PdfUiFragment for a document source.
package com.pspdfkit.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.pspdfkit.document.providers.DataProvider;

public class PdfUiFragmentBuilder {
    private final Bundle arguments = new Bundle();
    private Class<? extends PdfUiFragment> fragmentClass = PdfUiFragment.class;

    private PdfUiFragmentBuilder(boolean image) {
        arguments.putBoolean("image", image);
    }

    @NonNull
    public static PdfUiFragmentBuilder fromUri(@NonNull Context context, @NonNull Uri documentUri) {
        PdfUiFragmentBuilder builder = new PdfUiFragmentBuilder(false);
        builder.arguments.putParcelable("uri", documentUri);
        return builder;
    }

    @NonNull
    public static PdfUiFragmentBuilder fromDataProvider(@NonNull Context context, @NonNull DataProvider dataProvider) {
        PdfUiFragmentBuilder builder = new PdfUiFragmentBuilder(false);
        builder.arguments.putParcelable("dataProvider", dataProvider);
        return builder;
    }

    @NonNull
    public static PdfUiFragmentBuilder fromImageUri(@NonNull Context context, @NonNull Uri imageUri) {
        PdfUiFragmentBuilder builder = new PdfUiFragmentBuilder(true);
        builder.arguments.putParcelable("uri", imageUri);
        return builder;
    }

    @NonNull
    public static PdfUiFragmentBuilder fromImageProvider(@NonNull Context context, @NonNull DataProvider imageProvider) {
        PdfUiFragmentBuilder builder = new PdfUiFragmentBuilder(true);
        builder.arguments.putParcelable("dataProvider", imageProvider);
        return builder;
    }

    @NonNull
    public PdfUiFragmentBuilder fragmentClass(@NonNull Class<? extends PdfUiFragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
        return this;
    }

    @NonNull
    public PdfUiFragmentBuilder configuration(@NonNull PdfActivityConfiguration configuration) {
        arguments.putSerializable("configuration", configuration);
        return this;
    }

    @NonNull
    public PdfUiFragment build() {
        try {
            PdfUiFragment fragment = fragmentClass.getDeclaredConstructor().newInstance();
            fragment.setArguments(arguments);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + fragmentClass.getName(), e);
        }
    }
}
