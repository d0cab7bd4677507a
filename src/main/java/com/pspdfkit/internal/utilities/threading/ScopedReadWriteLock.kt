package com.pspdfkit.internal.utilities.threading

import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * A scoped version of a read-write lock.
 *
 * Since a read write lock is always scoped you can check if there are any other references
 * to the same lock during deallocation and remove it from a global lock storage. This avoids having
 * to manage locks for all possible resources.
 */
internal class ScopedReadWriteLock(
    /** The id of the lock. */
    val id: String,
    /** The lock store to release the lock to. */
    private val lockStore: ScopedReadWriteLockStore
) : ReentrantReadWriteLock() {

    /**
     * Function as syntactic sugar to use the lock in scopes.
     */
    fun lockWrite(): ScopedReadWriteLock {
        // Blocks until no other thread holds the read or write lock. It is reentrant, so each
        // lockWrite needs its own unlockWrite.
        writeLock().lock()
        return this
    }

    /**
     * Function as syntactic sugar to use the lock in scopes.
     */
    fun lockRead(): ScopedReadWriteLock {
        readLock().lock()
        return this
    }

    /**
     * Function as syntactic sugar to use the lock in scopes.
     */
    fun unlockRead() {
        // Throws IllegalMonitorStateException if the calling thread does not hold a read lock.
        readLock().unlock()
    }

    /**
     * Function as syntactic sugar to use the lock in scopes.
     */
    fun unlockWrite() {
        writeLock().unlock()
    }

    /**
     * Runs only after the garbage collector finds no strong references, and removes this lock's id
     * from the store.
     */
    protected fun finalize() {
        lockStore.releaseLock(this)
    }
}
