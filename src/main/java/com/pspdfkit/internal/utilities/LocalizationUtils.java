/*
 * Formats the current moment with the date and time formats Android derives from the context's
 * locale and 12/24-hour setting.
 */
package com.pspdfkit.internal.utilities;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;

import java.util.Date;

/** The current date and time formatted for the user's locale and clock settings. */
public final class LocalizationUtils {

    private LocalizationUtils() {
    }

    @NonNull
    public static String getLocalizedDate(@NonNull Context context) {
        return DateFormat.getDateFormat(context).format(new Date());
    }

    @NonNull
    public static String getLocalizedTime(@NonNull Context context) {
        return DateFormat.getTimeFormat(context).format(new Date());
    }

    @NonNull
    public static String getLocalizedDateTime(@NonNull Context context) {
        final Date now = new Date();
        // One Date feeds both parts, so date and time cannot come from different moments across
        // midnight.
        return DateFormat.getDateFormat(context).format(now) + " " + DateFormat.getTimeFormat(context).format(now);
    }
}
