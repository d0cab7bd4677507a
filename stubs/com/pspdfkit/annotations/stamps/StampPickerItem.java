// Stand-in for the PDF SDK's public API (the SDK itself is not served): a stamp the picker offers;
// parcelable, so screens can keep it across recreation.
package com.pspdfkit.annotations.stamps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.annotations.appearance.AppearanceStreamGenerator;

import io.reactivex.rxjava3.core.Single;

public class StampPickerItem implements Parcelable {
    private static final float DEFAULT_WIDTH = 200f;
    private static final float DEFAULT_HEIGHT = 70f;

    private final PredefinedStampType stampType;
    private final String title;
    @Nullable private final String subtitle;
    private final float defaultPdfWidth;
    private final float defaultPdfHeight;
    private final int textColor;

    protected StampPickerItem(@NonNull PredefinedStampType stampType, @NonNull String title, @Nullable String subtitle,
                              float defaultPdfWidth, float defaultPdfHeight, int textColor) {
        this.stampType = stampType;
        this.title = title;
        this.subtitle = subtitle;
        this.defaultPdfWidth = defaultPdfWidth;
        this.defaultPdfHeight = defaultPdfHeight;
        this.textColor = textColor;
    }

    @NonNull
    public static Builder fromPredefinedType(@NonNull Context context, @NonNull PredefinedStampType stampType) {
        return new Builder(stampType);
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getDefaultPdfWidth() {
        return defaultPdfWidth;
    }

    public float getDefaultPdfHeight() {
        return defaultPdfHeight;
    }

    /** The custom stamp is the one the user writes in the stamp creator. */
    public boolean isCustomStamp() {
        return stampType == PredefinedStampType.CUSTOM;
    }

    /** Image stamps are not built by this stand-in. */
    @Nullable
    public Bitmap getBitmap() {
        return null;
    }

    /** Items built here draw their text themselves and carry no appearance stream. */
    @Nullable
    public AppearanceStreamGenerator getAppearanceStreamGenerator() {
        return null;
    }

    @NonNull
    public Single<Bitmap> renderAppearanceStreamToBitmapAsync(@NonNull Context context) {
        return Single.error(new IllegalStateException("The stamp " + title + " has no appearance stream."));
    }

    /** A stamp annotation on the page, its box in PDF coordinates (top above bottom). */
    @NonNull
    public StampAnnotation createStampAnnotation(int pageIndex) {
        // Always makes a text stamp in this stub, even where the SDK would make an image stamp
        // from an item that holds a bitmap.
        return new StampAnnotation(pageIndex, new RectF(0f, defaultPdfHeight, defaultPdfWidth, 0f), title, subtitle, textColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(stampType.name());
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeFloat(defaultPdfWidth);
        dest.writeFloat(defaultPdfHeight);
        dest.writeInt(textColor);
    }

    public static final Creator<StampPickerItem> CREATOR = new Creator<StampPickerItem>() {
        @Override
        public StampPickerItem createFromParcel(Parcel source) {
            return new StampPickerItem(PredefinedStampType.valueOf(source.readString()), source.readString(), source.readString(),
                source.readFloat(), source.readFloat(), source.readInt());
        }

        @Override
        public StampPickerItem[] newArray(int size) {
            return new StampPickerItem[size];
        }
    };

    public static class Builder {
        private final PredefinedStampType stampType;
        private String title;
        @Nullable private String subtitle;
        private float width = DEFAULT_WIDTH;
        private float height = DEFAULT_HEIGHT;
        private int textColor = Color.BLACK;

        Builder(@NonNull PredefinedStampType stampType) {
            this.stampType = stampType;
            this.title = stampType.title;
        }

        @NonNull
        public Builder withTitle(@NonNull String title) {
            this.title = title;
            return this;
        }

        @NonNull
        public Builder withSubtitle(@Nullable String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @NonNull
        public Builder withSize(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        @NonNull
        public Builder withTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        @NonNull
        public StampPickerItem build() {
            return new StampPickerItem(stampType, title, subtitle, width, height, textColor);
        }
    }
}
