package com.pspdfkit.internal.utilities

/** A set that iterates in insertion order. */
internal class OrderedSet<T>(initialCapacity: Int) : MutableSet<T> by LinkedHashSet<T>(initialCapacity)
