/*
 * Describes the native INSERT_CONTENT_REF content-editing command, which inserts into a
 * destination text block a reference to content in a source text block. Constructor arguments are
 * packed into an Input, which is exposed with its serializer and the native command type through
 * overridden members, while the destination block and size go to the base class.
 */
package com.pspdfkit.internal.contentediting.command

import com.pspdfkit.internal.contentediting.customserializer.UUIDSerializer
import com.pspdfkit.internal.contentediting.models.ClusterRange
import com.pspdfkit.internal.contentediting.models.ContentRef
import com.pspdfkit.internal.contentediting.models.ExternalControlState
import com.pspdfkit.internal.contentediting.models.TextBlock
import com.pspdfkit.internal.jni.NativeContentEditingCommand
import com.pspdfkit.utils.Size
import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

internal class InsertContentRef(
    destTextBlock: TextBlock,
    size: Size?,
    cursor: Int? = null,
    srcTextBlockId: UUID,
    startIndex: Int,
    range: ClusterRange? = null,
) : ContentEditingCommandReturningUpdateInfo<InsertContentRef.Input>(destTextBlock, size) {

    /**
     * The reference is given by the source block id, a start index and an optional cluster range.
     */
    override val inputParameters: Input = Input(
        destTextBlock.id,
        destTextBlock.externalControlState,
        ContentRef(srcTextBlockId, startIndex, range),
        cursor
    )

    override val nativeCommand = NativeContentEditingCommand.INSERT_CONTENT_REF

    override val inputSerializer: KSerializer<Input> = Input.serializer()

    /**
     * Property names become the serialized field names, and textBlockId needs UUIDSerializer
     * because java.util.UUID has no built-in kotlinx serializer.
     */
    @Serializable
    class Input(
        @Serializable(with = UUIDSerializer::class)
        val textBlockId: UUID,
        val externalControlState: ExternalControlState,
        val contentRef: ContentRef,
        val cursor: Int? = null,
    )
}
