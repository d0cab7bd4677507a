package com.pspdfkit.internal.utilities.threading

import java.lang.ref.WeakReference

/**
 * Storage for scoped read-write locks.
 */
internal class ScopedReadWriteLockStore {

    /** Storage for the locks. */
    private val lockStorage = HashMap<String, WeakReference<ScopedReadWriteLock>>()

    /**
     * Get the lock with the specified [lockId] from the store.
     *
     * @param lockId The id of the lock.
     * @return The lock with the specified id.
     */
    fun get(lockId: String): ScopedReadWriteLock {
        // Synchronized so two threads asking for the same id receive the same lock instance.
        return synchronized(lockStorage) {
            // The store holds only weak references, so it never keeps a lock alive. A collected
            // lock yields null here, and a new lock is created.
            val lock = lockStorage[lockId]?.get()
            lock ?: run {
                val lock = ScopedReadWriteLock(lockId, this)
                lockStorage[lockId] = WeakReference(lock)
                lock
            }
        }
    }

    /**
     * Release the specified [lock] from the store.
     *
     * @param lock The lock to release.
     */
    fun releaseLock(lock: ScopedReadWriteLock) {
        synchronized(lockStorage) {
            // Only this lock's entry, or one already collected, goes: a newer lock of the id stays.
            if (lockStorage[lock.id]?.get().let { it == null || it === lock }) lockStorage.remove(lock.id)
        }
    }
}
