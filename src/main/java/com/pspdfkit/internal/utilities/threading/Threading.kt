package com.pspdfkit.internal.utilities.threading

import io.reactivex.rxjava3.core.Scheduler

/**
 * Provides a platform-independent interface for threading.
 */
interface Threading {

    /**
     * Returns a new priority scheduler with the specified threading properties.
     *
     * @param threadName String to set as prefix for threads.
     * @param threadCount Number of threads in the pool.
     * @return PriorityScheduler Instance of priority scheduler.
     */
    fun getNewPriorityScheduler(threadName: String, threadCount: Int): PriorityScheduler

    /**
     * Returns a new scheduler that is meant for IO-related blocking tasks. Those
     * threads usually spend most of their time waiting.
     *
     * @param threadPriority Java thread priority.
     * @return Scheduler Instance of an IO scheduler.
     */
    fun getIoScheduler(threadPriority: Int): Scheduler

    /**
     * Returns the scheduler for running background operations.
     *
     * @return Scheduler Instance of a scheduler with normal priority.
     */
    fun getBackgroundScheduler(): Scheduler

    /**
     * Returns the scheduler for running background operations.
     *
     * @param threadPriority Java thread priority.
     * @return Scheduler Instance of a scheduler with the given priority.
     */
    fun getBackgroundScheduler(threadPriority: Int): Scheduler
}
