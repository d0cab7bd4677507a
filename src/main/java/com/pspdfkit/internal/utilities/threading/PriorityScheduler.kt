package com.pspdfkit.internal.utilities.threading

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executor
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * A pool of [threadCount] daemon threads named after [threadName] that runs the waiting task of
 * highest priority first, and tasks of equal priority in the order they were scheduled. Each
 * [priority] gives a scheduler that queues its tasks at that priority.
 */
class PriorityScheduler(threadName: String, threadCount: Int) {

    private val sequence = AtomicLong()

    private val executor = ThreadPoolExecutor(
        threadCount,
        threadCount,
        IDLE_THREAD_TIMEOUT_SECONDS,
        TimeUnit.SECONDS,
        PriorityBlockingQueue(),
        NamedThreadFactory(threadName),
    ).apply { allowCoreThreadTimeOut(true) }

    /** Scheduler whose tasks wait in the shared queue at [priority] (higher runs first). */
    fun priority(priority: Int): Scheduler =
        Schedulers.from(Executor { task -> executor.execute(PrioritizedTask(task, priority, sequence.getAndIncrement())) })

    private class PrioritizedTask(
        private val task: Runnable,
        private val priority: Int,
        private val sequenceNumber: Long,
    ) : Runnable, Comparable<PrioritizedTask> {
        override fun run() = task.run()

        override fun compareTo(other: PrioritizedTask): Int =
            if (priority != other.priority) other.priority.compareTo(priority) else sequenceNumber.compareTo(other.sequenceNumber)
    }

    private class NamedThreadFactory(private val threadName: String) : ThreadFactory {
        private val threadNumber = AtomicInteger()

        override fun newThread(runnable: Runnable): Thread =
            Thread(runnable, "$threadName-${threadNumber.incrementAndGet()}").apply { isDaemon = true }
    }

    private companion object {
        const val IDLE_THREAD_TIMEOUT_SECONDS = 30L
    }
}
