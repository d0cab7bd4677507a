/*
 * Drives one property map whose listener records each reported change as a key, old value, new
 * value triple. Each test calls put, reset or the copy constructor and then compares the recorded
 * triples, the dirty-field set and the modified flag. A last test covers when a native annotation
 * counts as attached.
 */
package com.pspdfkit.internal.annotations

import com.pspdfkit.internal.jni.NativeAnnotation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The property map's dirty tracking, change reports, reset, copy and equality. */
class AnnotationPropertyMapTest {
    private val changes = mutableListOf<Triple<Int, Any?, Any?>>()
    private val map = AnnotationPropertyMap().apply {
        propertyChangeListener = AnnotationPropertyMap.OnPropertyChangeListener { key, old, new -> changes.add(Triple(key, old, new)) }
    }

    @Test
    fun putTracksChangesAndNullRemovesTheKey() {
        map.put(1, "a")
        map.put(1, "a")
        // Writing an unchanged value reports nothing, and a write with markDirty false neither
        // dirties its key nor reports it, so only key 1 is dirty.
        map.put(2, 5, markDirty = false)
        assertEquals(listOf(Triple(1, null, "a")), changes)
        assertEquals(listOf(1), map.dirtyFields.toList())
        assertEquals(5, map.get<Int>(2))

        map.put(1, null)
        assertFalse(map.containsKey(1))
        assertEquals(Triple(1, "a", null), changes.last())

        // Dropping the key from the dirty set clears isDirty, but wasModified stays true.
        map.removeKey(1)
        assertFalse(map.isDirty())
        assertTrue(map.wasModified())

        // While the map is updating from native, puts store their value without reporting it and
        // leave the map clean.
        map.isUpdatingFromNative = true
        map.put(3, "native")
        assertEquals("native", map.get<String>(3))
        assertEquals(2, changes.size)
        assertFalse(map.isDirty())
    }

    @Test
    fun resetReportsChangedValuesAndDirtiesOnlyWhenAsked() {
        map.put(1, "old")
        val source = AnnotationPropertyMap().apply {
            put(1, "new")
            put(2, "added")
        }
        changes.clear()

        // Reset reports every value that differs. Without markDirty it leaves the map clean and
        // unmodified, even though the map was dirty before.
        map.reset(source, markDirty = false)
        assertEquals(listOf(Triple(1, "old", "new"), Triple(2, null, "added")), changes)
        assertFalse(map.isDirty())
        assertFalse(map.wasModified())

        // With markDirty, every key of the source is dirtied, even though the values already
        // match.
        map.reset(source, markDirty = true)
        assertEquals(listOf(1, 2), map.dirtyFields.toList())
        assertTrue(map.wasModified())
    }

    @Test
    fun copyStartsCleanAndEqualityHonoursIgnoredKeys() {
        map.put(1, "a")
        map.put(2, "b")
        val copy = AnnotationPropertyMap(map)
        assertFalse(copy.isDirty())
        copy.put(2, "c")
        // The copy's put reaches neither the recorded changes nor the original map.
        assertEquals(2, changes.size)
        assertEquals("b", map.get<String>(2))

        assertNotEquals(map, copy)
        assertTrue(map.equals(copy, setOf(2)))
        copy.put(2, "b")
        assertEquals(map, copy)
        assertEquals(map.hashCode(), copy.hashCode())
        copy.put(3, "only here")
        assertFalse(map.equals(copy, setOf(3)))
        assertNull(map.get<String>(3))
    }

    @Test
    fun annotationIsAttachedOnlyWithIdAndPage() {
        assertTrue(NativeAnnotation(7L, 0).isAttached())
        assertFalse(NativeAnnotation(null, 0).isAttached())
        assertFalse(NativeAnnotation(7L, null).isAttached())
    }
}
