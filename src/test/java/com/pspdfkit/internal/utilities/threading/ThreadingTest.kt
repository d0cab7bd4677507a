/*
 * Tests the threading utilities. `AndroidThreading` should run background work on named
 * computation threads, return the shared RxJava io scheduler, and build priority schedulers that
 * pick waiting tasks by priority. The UI-thread checks and main-thread hand-off helpers are tested
 * from the test thread and from a plain background thread. Under Robolectric the test thread is
 * the main looper's thread, and work posted to it from another thread runs only when the test
 * idles the main looper, so the cross-thread tests pump it explicitly. The last tests cover
 * `safelyDispose`, `maybeOfNullable` and the per-id locks of `ScopedReadWriteLockStore`.
 */
package com.pspdfkit.internal.utilities.threading

import android.os.Looper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThreadingTest {

    /**
     * Returns the started thread so a caller can `join` it; the block's result is discarded.
     */
    private fun <T> onBackgroundThread(block: () -> T): Thread {
        return Thread { block() }.apply { start() }
    }

    @Test
    fun backgroundWorkRunsOnNamedComputationThreadsAndIoIsShared() {
        val threading = AndroidThreading()
        // `toSingle` evaluates its supplier when the action completes on the subscribed thread, so
        // the captured name is that of the background worker; `blockingGet` waits for it.
        val threadName = Completable.fromAction {}.subscribeOn(threading.getBackgroundScheduler())
            .toSingle { Thread.currentThread().name }.blockingGet()
        assertTrue(threadName, threadName.startsWith("pspdfkit-computation-"))
        // The priority argument does not produce a separate scheduler: the same RxJava io instance
        // comes back.
        assertSame(Schedulers.io(), threading.getIoScheduler(Thread.MIN_PRIORITY))
    }

    @Test
    fun waitingTasksRunByPriorityThenInOrder() {
        val scheduler = AndroidThreading().getNewPriorityScheduler("single", 1)
        val blocker = CountDownLatch(1)
        val order = Collections.synchronizedList(mutableListOf<String>())
        val done = CountDownLatch(4)
        // Holds the scheduler's worker on the latch, so the four tasks below queue up and their
        // run order shows how waiting tasks are picked.
        scheduler.priority(Thread.NORM_PRIORITY).scheduleDirect { blocker.await() }
        // Submitted as low, high1, normal, high2. The expected order is high1, high2, normal, low:
        // higher priority first, and submission order among equal priorities.
        listOf("low" to Thread.MIN_PRIORITY, "high1" to Thread.MAX_PRIORITY, "normal" to Thread.NORM_PRIORITY, "high2" to Thread.MAX_PRIORITY)
            .forEach { (name, priority) -> scheduler.priority(priority).scheduleDirect { order.add(name); done.countDown() } }
        blocker.countDown()
        // Bounded wait, so a stuck scheduler fails the test instead of hanging it.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("high1", "high2", "normal", "low"), order)
    }

    @Test
    fun uiThreadChecksAndMainThreadHandOff() {
        // On the main thread the check passes, `ensureUiThread` does not throw, and the `Callable`
        // runs inline with its value returned.
        assertTrue(isUiThread())
        ensureUiThread("not thrown")
        assertEquals("ran", runOnMainThread(Callable { "ran" }))
        val failure = AtomicReference<Throwable>()
        val result = AtomicReference<Pair<Boolean, String>>()
        // From the background thread `ensureUiThread` throws `IllegalStateException` with the
        // given message, and `runOnMainThread(Callable)` blocks this thread until the main looper
        // runs the callable.
        onBackgroundThread {
            try {
                ensureUiThread("background")
            } catch (e: IllegalStateException) {
                failure.set(e)
            }
            ensureBackgroundThread("not thrown")
            result.set(isUiThread() to runOnMainThread(Callable { if (isUiThread()) "main" else "other" }))
        }
        // The main thread must keep idling its looper, or the callable posted by the background
        // thread never runs; the 5 s deadline keeps a failure from looping forever.
        val deadline = System.currentTimeMillis() + 5000
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("background", failure.get().message)
        assertEquals(false to "main", result.get())
    }

    @Test
    fun runnableFromBackgroundRunsLaterOnMainThread() {
        val ranOnMain = AtomicReference<Boolean>()
        // The `Runnable` form does not wait: `join` returns before the runnable has run, and it
        // runs only when the looper is idled below.
        onBackgroundThread { runOnMainThread(Runnable { ranOnMain.set(isUiThread()) }) }.join()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, ranOnMain.get())
    }

    @Test
    fun safelyDisposeReportsOnlyItsOwnDisposal() {
        val disposals = AtomicInteger()
        val disposable = Disposable.empty()
        // The first call disposes a live disposable, returns null and runs the callback. A second
        // call on the already disposed one and a call with null do not run it, so the count stays
        // at 1.
        assertNull(safelyDispose(disposable) { disposals.incrementAndGet() })
        safelyDispose(disposable) { disposals.incrementAndGet() }
        safelyDispose(null) { disposals.incrementAndGet() }
        assertTrue(disposable.isDisposed)
        assertEquals(1, disposals.get())
        // A null value gives an empty `Maybe`; a non-null one is emitted as is.
        assertTrue(maybeOfNullable<String>(null).isEmpty.blockingGet())
        assertEquals("x", maybeOfNullable("x").blockingGet())
    }

    @Test
    fun storeHandsOutOneLockPerIdAndKeepsItWhenAStaleLockIsReleased() {
        val store = ScopedReadWriteLockStore()
        val live = store.get("page-1")
        // While a lock is held, each `get` with the same id returns that same instance.
        assertSame(live, store.get("page-1"))
        // A lock of the same id that was collected earlier is finalized only now.
        store.releaseLock(ScopedReadWriteLock("page-1", store))
        // Releasing a different instance with the same id leaves the live lock mapped to that id.
        assertSame(live, store.get("page-1"))
    }
}
