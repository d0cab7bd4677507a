package com.pspdfkit.internal.utilities.threading

import android.os.Looper
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Determines if this function is executed on the UI thread.
 *
 * @return True if this function is executed on the UI thread, otherwise false.
 */
internal fun isUiThread(): Boolean {
    // myLooper() returns null on threads without a Looper, which compares unequal, so such threads
    // count as background.
    return Looper.myLooper() == Looper.getMainLooper()
}

/**
 * Throws IllegalStateException with the given message if not in the main thread.
 *
 * @param exceptionMessage Error message to include in thrown exception.
 */
internal fun ensureUiThread(exceptionMessage: String) {
    if (!isUiThread()) {
        throw IllegalStateException(exceptionMessage)
    }
}

/**
 * Throws IllegalStateException with the given message if in the main thread.
 *
 * @param exceptionMessage Error message to include in thrown exception.
 */
internal fun ensureBackgroundThread(exceptionMessage: String) {
    if (isUiThread()) {
        throw IllegalStateException(exceptionMessage)
    }
}

/**
 * Runs given runnable within main (UI) thread.
 * <p>
 *     If caller is in the main thread, runnable will be executed immediately.
 *     Otherwise, execution will be launched as a coroutine on {@link Dispatchers#Main}.
 *     Use this for guaranteed main thread execution.
 * </p>
 *
 * @param runnable A runnable to run in the main thread.
 */
internal fun runOnMainThread(runnable: Runnable) {
    if (isUiThread()) {
        runnable.run()
    } else {
        // The caller does not wait. The runnable runs later, in a fresh scope that nothing
        // cancels.
        CoroutineScope(Dispatchers.Main).launch { runnable.run() }
    }
}

/**
 * Runs given callable's call method within the main (UI) thread blocking the current thread until it executes.
 *
 * <p>
 *     If caller is in the main thread, callable will be executed immediately. Otherwise, execution
 *     will be scheduled on the main thread, caller's thread will be blocked and result returned.
 * </p>
 *
 * @param callable A callable to run in the main (UI) thread.
 * @return The calculated result.
 */
internal fun <Result> runOnMainThread(callable: Callable<Result>): Result {
    return if (isUiThread()) {
        // `!!` throws NullPointerException when the callable returns null, even if Result is
        // nullable.
        callable.call()!!
    } else {
        // Blocks the calling thread until the main thread runs the callable. If the main thread is
        // waiting on this caller, both stall. Exceptions from the callable are rethrown here.
        runBlocking {
            withContext(Dispatchers.Main) {
                callable.call()
            }
        }!!
    }
}
