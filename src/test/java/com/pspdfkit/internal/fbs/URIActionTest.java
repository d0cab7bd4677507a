/*
 * Round-trip tests for a FlatBuffers table that holds one optional string field. Each test builds
 * a buffer with the generated helpers, finishes it, and reads it back through the root accessor or
 * a vector view.
 */
package com.pspdfkit.internal.fbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pspdfkit.internal.vendor.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class URIActionTest {

    @Test
    public void uriSurvivesRoundTrip() {
        // Checks the generated code against the FlatBuffers runtime it is linked with.
        URIAction.ValidateVersion();
        FlatBufferBuilder builder = new FlatBufferBuilder(64);
        int uri = builder.createString("https://example.com/a?b=c");
        builder.finish(URIAction.createURIAction(builder, uri));

        URIAction action = URIAction.getRootAsURIAction(builder.dataBuffer());
        assertEquals("https://example.com/a?b=c", action.uri());
        // The byte-buffer accessor exposes the string's UTF-8 bytes without decoding them.
        ByteBuffer bytes = action.uriAsByteBuffer();
        byte[] raw = new byte[bytes.remaining()];
        bytes.get(raw);
        assertEquals("https://example.com/a?b=c", new String(raw, StandardCharsets.UTF_8));
    }

    @Test
    public void absentUriReadsAsNull() {
        FlatBufferBuilder builder = new FlatBufferBuilder(16);
        URIAction.startURIAction(builder);
        builder.finish(URIAction.endURIAction(builder));

        URIAction action = URIAction.getRootAsURIAction(builder.dataBuffer());
        // A table finished without the field reads back as null from both accessors.
        assertNull(action.uri());
        assertNull(action.uriAsByteBuffer());
    }

    @Test
    public void vectorOfActionsIsReadInOrder() {
        FlatBufferBuilder builder = new FlatBufferBuilder(64);
        int first = URIAction.createURIAction(builder, builder.createString("first"));
        int second = URIAction.createURIAction(builder, builder.createString("second"));
        builder.finish(builder.createVectorOfTables(new int[] {first, second}));

        ByteBuffer buffer = builder.dataBuffer();
        // The root offset is stored relative to its own position and leads to the vector's length
        // word. Elements start four bytes after it, and each element is a four-byte table offset.
        int lengthPosition = buffer.position() + buffer.getInt(buffer.position());
        URIAction.Vector vector = new URIAction.Vector().__assign(lengthPosition + 4, 4, buffer);
        assertEquals(2, vector.length());
        assertEquals("first", vector.get(0).uri());
        assertEquals("second", vector.get(1).uri());
    }
}
