package com.pspdfkit.document.image;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Lets the user pick an image from the gallery, through a view-less fragment added under the given
 * tag that receives the result.
 */
public class ImagePicker {

    public interface OnImagePickedListener {
        void onImagePicked(@NonNull Uri uri);
    }

    @NonNull private final FragmentManager fragmentManager;
    @NonNull private final String fragmentTag;
    @Nullable private OnImagePickedListener listener;

    public ImagePicker(@NonNull FragmentManager fragmentManager, @NonNull String fragmentTag) {
        this.fragmentManager = fragmentManager;
        this.fragmentTag = fragmentTag;
    }

    public void setOnImagePickedListener(@Nullable OnImagePickedListener listener) {
        this.listener = listener;
        final PickerFragment fragment = (PickerFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment != null) {
            fragment.picker = this;
        }
    }

    /** Opens the gallery; a picked image goes to the listener, a cancelled pick nowhere. */
    public void startImageGallery() {
        PickerFragment fragment = (PickerFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            fragment = new PickerFragment();
            fragmentManager.beginTransaction().add(fragment, fragmentTag).commitNow();
        }
        fragment.picker = this;
        fragment.galleryLauncher.launch("image/*");
    }

    /** Receives the gallery's result for its picker. */
    public static class PickerFragment extends Fragment {
        @Nullable ImagePicker picker;
        final ActivityResultLauncher<String> galleryLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null && picker != null && picker.listener != null) {
                picker.listener.onImagePicked(uri);
            }
        });
    }
}
