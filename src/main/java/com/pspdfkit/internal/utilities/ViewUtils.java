package com.pspdfkit.internal.utilities;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

/** View measurements and drawable helpers. */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static float dpToPx(@NonNull Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Rounded to the nearest pixel. */
    public static int dpToPx(@NonNull Context context, int dp) {
        return Math.round(dpToPx(context, (float) dp));
    }

    /** Whether a touch moved from the first to the second point by more than the touch slop. */
    public static boolean slopThresholdHit(@NonNull Context context, int startX, int startY, int endX, int endY) {
        final int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        final int dx = endX - startX;
        final int dy = endY - startY;
        return dx * dx + dy * dy > touchSlop * touchSlop;
    }

    /** Returns null when the resource does not exist. */
    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int drawableRes) {
        try {
            return AppCompatResources.getDrawable(context, drawableRes);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** The drawable tinted with the color, or null when the resource does not exist. */
    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int drawableRes, @ColorInt int tint) {
        final Drawable drawable = getDrawable(context, drawableRes);
        return drawable == null ? null : tintDrawable(drawable, tint);
    }

    /** Tints a mutated copy, so other users of the same resource keep their color. */
    @NonNull
    public static Drawable tintDrawable(@NonNull Drawable drawable, @ColorInt int tint) {
        final Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, tint);
        return tinted;
    }
}
