package com.pspdfkit.internal.views.drawables

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The providers of objects drawn over pages; [observeAllProviders] emits the current list at once
 * and again after each change.
 */
internal class PageObjectProviderCollection<T : Any> {
    private val providers = mutableListOf<T>()
    private val providersSubject = BehaviorSubject.createDefault<List<T>>(emptyList())

    @Synchronized
    fun addProvider(provider: T) {
        if (provider !in providers) {
            providers.add(provider)
            providersSubject.onNext(providers.toList())
        }
    }

    @Synchronized
    fun removeProvider(provider: T) {
        if (providers.remove(provider)) {
            providersSubject.onNext(providers.toList())
        }
    }

    fun observeAllProviders(): Observable<List<T>> = providersSubject.hide()
}
