package com.pspdfkit.internal.contentediting.models

import com.pspdfkit.internal.contentediting.customserializer.UUIDSerializer
import java.util.UUID
import kotlinx.serialization.Serializable

/** Content of another text block: from [index] on, or the clusters in [range]. */
@Serializable
internal class ContentRef(
    @Serializable(with = UUIDSerializer::class)
    val textBlockId: UUID,
    val index: Int,
    val range: ClusterRange? = null,
)

/** A run of grapheme clusters, [begin] inclusive, [end] exclusive. */
@Serializable
internal class ClusterRange(val begin: Int, val end: Int)

/** Layout state of a text block that the engine hands out and takes back unchanged. */
@Serializable
internal class ExternalControlState
