package com.pspdfkit.internal.contentediting.models

import java.util.UUID

/** A text block of a page being edited, with the layout state the engine last handed out for it. */
internal class TextBlock(val id: UUID, var externalControlState: ExternalControlState)
