package com.pspdfkit.internal.contentediting.command

import com.pspdfkit.internal.contentediting.models.TextBlock
import com.pspdfkit.internal.jni.NativeContentEditingCommand
import com.pspdfkit.utils.Size
import kotlinx.serialization.KSerializer

/**
 * A content editing command on one text block whose result is the block's update info. The input
 * goes to the engine serialized with [inputSerializer].
 */
internal abstract class ContentEditingCommandReturningUpdateInfo<T>(
    val textBlock: TextBlock,
    val size: Size?,
) {
    abstract val inputParameters: T
    abstract val nativeCommand: NativeContentEditingCommand
    abstract val inputSerializer: KSerializer<T>
}
