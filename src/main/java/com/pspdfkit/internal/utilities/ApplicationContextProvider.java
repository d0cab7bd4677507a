package com.pspdfkit.internal.utilities;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

/** Gives code without a context of its own the application context of the running process. */
public final class ApplicationContextProvider {

    private static Context applicationContext;

    private ApplicationContextProvider() {
    }

    /** The application of the current process, looked up once from the framework. */
    @NonNull
    @SuppressLint("PrivateApi")
    public static synchronized Context getApplicationContext() {
        if (applicationContext == null) {
            try {
                Context application = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (application == null) {
                    throw new IllegalStateException("No application is running in this process.");
                }
                applicationContext = application.getApplicationContext();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The application could not be looked up.", e);
            }
        }
        return applicationContext;
    }
}
