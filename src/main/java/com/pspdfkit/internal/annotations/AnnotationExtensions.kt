package com.pspdfkit.internal.annotations

import com.pspdfkit.internal.jni.NativeAnnotation

/**
 * Returns `true` only if this annotation is already in the document.
 */
internal fun NativeAnnotation.isAttached(): Boolean = annotationId != null && pageIndex != null
