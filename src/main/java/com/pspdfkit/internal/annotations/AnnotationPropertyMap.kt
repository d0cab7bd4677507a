package com.pspdfkit.internal.annotations

import androidx.annotation.VisibleForTesting
import androidx.collection.SparseArrayCompat
import com.pspdfkit.internal.utilities.OrderedSet

/**
 * A property map guaranteeing that keys with null properties aren't stored.
 */
internal class AnnotationPropertyMap
@VisibleForTesting
internal constructor(
    propertiesMap: SparseArrayCompat<Any> = SparseArrayCompat<Any>(),
    dirtyFields: OrderedSet<Int> = OrderedSet<Int>(DIRTY_FIELDS_INITIAL_SIZE),
    propertyChangeListener: OnPropertyChangeListener? = null,
) {
    internal fun interface OnPropertyChangeListener {
        fun onPropertyChanged(propertyKey: Int, oldValue: Any?, newValue: Any?)
    }

    /**
     * Contains all properties for this annotation.
     */
    val propertiesMap: SparseArrayCompat<Any>

    /**
     * Contains keys to all properties that have been changed since loading or
     * since [clearModified] has been called.
     */
    val dirtyFields: OrderedSet<Int>

    /**
     * The listener to be notified when properties change.
     */
    var propertyChangeListener: OnPropertyChangeListener? = null

    /**
     * If we're updating the map from native, we want to set properties without side effects.
     */
    @VisibleForTesting
    var isUpdatingFromNative = false

    // This can stay true after removeKey empties dirtyFields, so wasModified and isDirty may
    // disagree.
    private var isModified = false

    init {
        this.propertiesMap = propertiesMap
        this.dirtyFields = dirtyFields
        this.propertyChangeListener = propertyChangeListener
    }

    // The copy clones the values but starts with no dirty fields and no listener, so edits to it
    // neither dirty nor notify the source.
    constructor(source: AnnotationPropertyMap) : this(source.propertiesMap.clone(), OrderedSet<Int>(DIRTY_FIELDS_INITIAL_SIZE), null)

    @Synchronized
    fun containsKey(key: Int): Boolean {
        return propertiesMap.get(key) != null
    }

    private fun compareMapsForPropertyChanges(oldMap: AnnotationPropertyMap, newMap: AnnotationPropertyMap) {
        if (isUpdatingFromNative) {
            // Don't track changes for map updates from native.
            return
        }

        propertyChangeListener?.let { listener ->
            val newProperties = newMap.propertiesMap
            val size = newProperties.size()
            for (i in 0 until size) {
                val key = newProperties.keyAt(i)
                val newValue = newProperties.valueAt(i)
                val oldValue = oldMap.propertiesMap.get(key)
                if (oldValue != newValue) {
                    listener.onPropertyChanged(key, oldValue, newValue)
                }
            }
        }
    }

    /**
     * Equality comparison with keys that should be ignored.
     */
    fun equals(o: Any?, ignoredKeys: Set<Int?>?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is AnnotationPropertyMap) {
            return false
        }

        // Ignored keys only skip the value comparison. Sizes must still match, so a key present on
        // one side only makes the maps unequal.
        if (propertiesMap.size() != o.propertiesMap.size()) {
            return false
        }
        val size = propertiesMap.size()
        for (i in 0 until size) {
            val key = propertiesMap.keyAt(i)
            val thisValue = propertiesMap.valueAt(i)

            if (ignoredKeys != null && ignoredKeys.contains(key)) {
                continue
            }
            if (thisValue !== o.propertiesMap.get(key) && thisValue != o.propertiesMap.get(key)) {
                return false
            }
        }

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        val size = propertiesMap.size()
        for (i in 0 until size) {
            // SparseArrayCompat keeps its keys sorted, so maps with equal contents mix keys and
            // values in the same order and hash alike.
            result = 37 * result + propertiesMap.keyAt(i)
            result = 37 * result + propertiesMap.valueAt(i).hashCode()
        }
        return result
    }

    /**
     * Clears and reloads the contents of this annotation property map from another properties map. If
     * `markDirty` flag is provided, all copied fields are marked as dirty.
     */
    @Synchronized
    fun reset(properties: AnnotationPropertyMap, markDirty: Boolean) {
        // Compare before the clear below, or every old value would read as null. Keys present only
        // in this map are not reported.
        compareMapsForPropertyChanges(this, properties)

        propertiesMap.clear()
        val otherPropertiesMap = properties.propertiesMap
        val size = otherPropertiesMap.size()
        for (i in 0 until size) {
            val key = otherPropertiesMap.keyAt(i)
            val newValue = otherPropertiesMap.valueAt(i)

            propertiesMap.put(key, newValue)
            if (markDirty) {
                dirtyFields.add(key)
                isModified = true
            }
        }
        // Without markDirty the reloaded state counts as saved, so keys dirtied by earlier puts
        // are dropped as well.
        if (!markDirty) {
            clearModified()
        }
    }

    /**
     * Clears a property from the properties array.
     *
     * @param key the key to clear.
     */
    @Synchronized
    fun removeKey(key: Int) {
        propertiesMap.remove(key)
        // Removal bypasses the listener and leaves isModified untouched.
        dirtyFields.remove(key)
    }

    /**
     * Sets a property on the properties array.
     *
     * @param key the key to set.
     */
    fun put(key: Int, value: Any?, markDirty: Boolean = true) {
        putValueOrRemoveIfNull(key, value, markDirty)
    }

    @Synchronized
    private fun putValueOrRemoveIfNull(key: Int, value: Any?, markDirty: Boolean) {
        val oldValue = propertiesMap[key]
        // An unchanged value returns here, so it neither marks the key dirty nor notifies the
        // listener.
        if (oldValue == value) {
            return
        }

        // Null is never stored. It removes the key instead, which keeps containsKey and the size
        // check in equals consistent.
        if (value == null) {
            propertiesMap.remove(key)
        } else {
            propertiesMap.put(key, value)
        }

        // Updates from native, and puts with markDirty false, change the value silently. Only
        // other puts mark the key dirty and notify.
        if (!isUpdatingFromNative && markDirty) {
            dirtyFields.add(key)
            isModified = true
            propertyChangeListener?.onPropertyChanged(key, oldValue, value)
        }
    }

    /**
     * Returns the property value typed.
     *
     * @param key the key to get the property for
     */
    inline operator fun <reified T : Any> get(key: Int): T? {
        // With reified T the cast is checked, so a stored value of another type throws
        // ClassCastException rather than returning null.
        return propertiesMap.get(key) as T?
    }

    /**
     * Returns the property value typed with a default fallback.
     *
     * @param key the key to get the property for
     * @param defaultValue the default value to be returned if the value is not present on the map
     */
    inline fun <reified T : Any> get(key: Int, defaultValue: T): T {
        return propertiesMap.get(key) as T? ?: defaultValue
    }

    inline fun <reified T : Any> checkAndReturnValue(key: Int, value: Any): T {
        if (value !is T) {
            throw IllegalArgumentException("Property with key $key is not a ${T::class.simpleName}")
        }
        return value
    }

    /**
     * Clears all dirty fields and the modified flag.
     */
    @Synchronized
    fun clearModified() {
        dirtyFields.clear()
        isModified = false
    }

    /**
     * Whether this map was modified since it was loaded or since [clearModified] was called.
     */
    @Synchronized
    fun wasModified(): Boolean {
        return isModified
    }

    /**
     * Whether there are any unsaved properties.
     */
    @Synchronized
    fun isDirty(): Boolean {
        return !dirtyFields.isEmpty()
    }

    override fun equals(o: Any?): Boolean {
        return equals(o, null)
    }

    override fun toString(): String {
        return "AnnotationPropertyMap{" + propertiesToString() + '}'
    }

    private fun propertiesToString(): String {
        return propertiesMap.toString()
    }

    companion object {
        private const val DIRTY_FIELDS_INITIAL_SIZE = 50
    }
}
