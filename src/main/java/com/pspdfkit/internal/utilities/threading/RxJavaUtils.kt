@file:JvmName("RxJavaUtils")

package com.pspdfkit.internal.utilities.threading

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action

/**
 * Safely disposes of the given disposable.
 *
 * @param disposable The disposable to dispose of.
 * @param onDisposed An optional action that will be triggered after the disposable was disposed of by this call.
 */
@JvmOverloads
fun safelyDispose(disposable: Disposable?, onDisposed: Action? = null): Disposable? {
    // Dispose only if we have disposable that is not disposed yet.
    disposable?.takeIf { !it.isDisposed }?.let {
        // onDisposed runs only when this call did the disposing. A null or already disposed
        // argument skips both steps.
        it.dispose()
        onDisposed?.run()
    }
    // Always null, so callers can write `field = safelyDispose(field)` to dispose and clear a
    // field in one step.
    return null
}

/**
 * Adds the disposable to the specified composite disposable.
 *
 * @param compositeDisposable The composite disposable to add the disposable to.
 * @return The original disposable.
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable = apply {
    // If the composite is already disposed, RxJava disposes this disposable immediately instead of
    // adding it.
    compositeDisposable.add(this)
}

/**
 * Creates a new (possibly empty) maybe from a nullable object reference.
 *
 * @return {@link Maybe} Returns {@link Maybe.empty()} if provided value is null. Otherwise it returns
 * maybe with provided value.
 */
fun <T : Any> maybeOfNullable(nullableValue: T?): Maybe<T> {
    // Maybe.just rejects null, so null must map to Maybe.empty().
    return nullableValue?.let { Maybe.just(it) } ?: Maybe.empty()
}
