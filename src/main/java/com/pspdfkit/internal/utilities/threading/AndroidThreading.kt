/*
 * Supplies RxJava schedulers for Android. Background work runs on one priority pool, built at
 * construction with one thread per available processor. IO work uses RxJava's shared IO scheduler.
 */
package com.pspdfkit.internal.utilities.threading

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Implementation of the {@link Threading} interface for the Android Platform.
 */
internal class AndroidThreading : Threading {

    /** Scheduler for computational work. */
    private val computationScheduler: PriorityScheduler =
            getNewPriorityScheduler("pspdfkit-computation", Runtime.getRuntime().availableProcessors())

    /**
     * Each call builds a separate pool; the constructor calls this once for the shared computation
     * pool.
     */
    override fun getNewPriorityScheduler(threadName: String, threadCount: Int): PriorityScheduler {
        return PriorityScheduler(threadName, threadCount)
    }

    /**
     * threadPriority is not used here: every call returns the same Schedulers.io() instance.
     */
    override fun getIoScheduler(threadPriority: Int): Scheduler {
        return Schedulers.io()
    }

    override fun getBackgroundScheduler(): Scheduler {
        return getBackgroundScheduler(Thread.NORM_PRIORITY)
    }

    override fun getBackgroundScheduler(threadPriority: Int): Scheduler {
        return computationScheduler.priority(threadPriority)
    }
}
