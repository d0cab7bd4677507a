/*
 * Serialization tests for a content editing command that inserts a reference to a range of another
 * text block, and for an optional field of a face mismatch model. The expected JSON is compared as
 * a literal string, so field names and their order both matter.
 */
package com.pspdfkit.internal.contentediting.command

import com.pspdfkit.internal.contentediting.models.ClusterRange
import com.pspdfkit.internal.contentediting.models.ExternalControlState
import com.pspdfkit.internal.contentediting.models.FaceMismatch
import com.pspdfkit.internal.contentediting.models.TextBlock
import com.pspdfkit.internal.jni.NativeContentEditingCommand
import java.util.UUID
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class InsertContentRefTest {
    private val destination = TextBlock(UUID.fromString("00000000-0000-0000-0000-00000000000a"), ExternalControlState())
    private val source = UUID.fromString("00000000-0000-0000-0000-00000000000b")

    @Test
    fun inputNamesDestinationAndSourceRange() {
        // cursor stays a top-level field, while the source block id, startIndex and range are
        // nested under contentRef as textBlockId, index, and begin and end.
        val command = InsertContentRef(destination, null, cursor = 3, srcTextBlockId = source, startIndex = 2, range = ClusterRange(2, 5))
        assertEquals(NativeContentEditingCommand.INSERT_CONTENT_REF, command.nativeCommand)
        assertEquals(
            """{"textBlockId":"00000000-0000-0000-0000-00000000000a","externalControlState":{},""" +
                """"contentRef":{"textBlockId":"00000000-0000-0000-0000-00000000000b","index":2,"range":{"begin":2,"end":5}},"cursor":3}""",
            Json.encodeToString(command.inputSerializer, command.inputParameters),
        )
    }

    @Test
    fun faceMismatchNameIsOptional() {
        // A missing unavailableFaceName decodes to null instead of failing.
        assertNull(Json.decodeFromString(FaceMismatch.serializer(), "{}").unavailableFaceName)
        assertEquals("Helvetica", Json.decodeFromString(FaceMismatch.serializer(), """{"unavailableFaceName":"Helvetica"}""").unavailableFaceName)
    }
}
