/*
 * Reads and writes a FlatBuffers table whose only field is a URI string. To read, place a
 * URIAction over a little-endian buffer with getRootAsURIAction or take one from Vector; the
 * string is then read from the buffer when asked for. To write, call createURIAction, or call
 * startURIAction, addUri and endURIAction in that order, once the string is already in the
 * builder.
 */
package com.pspdfkit.internal.fbs;

import com.pspdfkit.internal.vendor.flatbuffers.BaseVector;
import com.pspdfkit.internal.vendor.flatbuffers.Constants;
import com.pspdfkit.internal.vendor.flatbuffers.FlatBufferBuilder;
import com.pspdfkit.internal.vendor.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class URIAction extends Table {
    /**
     * Calls a method on Constants, so this class only links against a FlatBuffers runtime that
     * provides that method.
     */
    public static void ValidateVersion() {
        Constants.FLATBUFFERS_23_5_26();
    }

    public static URIAction getRootAsURIAction(ByteBuffer byteBuffer) {
        return getRootAsURIAction(byteBuffer, new URIAction());
    }

    public static URIAction getRootAsURIAction(ByteBuffer byteBuffer, URIAction obj) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The int at the buffer's position is the root table offset counted from that position;
        // for example, position 0 holding 12 puts the table at byte 12.
        return obj.__assign(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
    }

    public void __init(int position, ByteBuffer byteBuffer) {
        __reset(position, byteBuffer);
    }

    public URIAction __assign(int position, ByteBuffer byteBuffer) {
        __init(position, byteBuffer);
        return this;
    }

    public String uri() {
        // Offset 4 is the vtable entry of the first field, and 0 means the field was never
        // written, so the method returns null.
        int offset = __offset(4);
        return offset != 0 ? __string(offset + bb_pos) : null;
    }

    public ByteBuffer uriAsByteBuffer() {
        return __vector_as_bytebuffer(4, 1);
    }

    public ByteBuffer uriInByteBuffer(ByteBuffer byteBuffer) {
        return __vector_in_bytebuffer(byteBuffer, 4, 1);
    }

    public static int createURIAction(FlatBufferBuilder builder, int uriOffset) {
        builder.startTable(1);
        addUri(builder, uriOffset);
        return endURIAction(builder);
    }

    public static void startURIAction(FlatBufferBuilder builder) {
        builder.startTable(1);
    }

    public static void addUri(FlatBufferBuilder builder, int uriOffset) {
        // This writes field slot 0 with default 0, so a zero offset is not stored and readers get
        // null for it.
        builder.addOffset(0, uriOffset, 0);
    }

    public static int endURIAction(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static final class Vector extends BaseVector {
        public Vector __assign(int offset, int elementSize, ByteBuffer byteBuffer) {
            __reset(offset, elementSize, byteBuffer);
            return this;
        }

        public URIAction get(int index) {
            return get(new URIAction(), index);
        }

        public URIAction get(URIAction obj, int index) {
            // Each vector element holds a relative offset, and __indirect turns it into the
            // table's absolute position.
            return obj.__assign(Table.__indirect(__element(index), bb), bb);
        }
    }
}
