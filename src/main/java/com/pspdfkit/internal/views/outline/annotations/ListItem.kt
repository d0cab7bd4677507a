package com.pspdfkit.internal.views.outline.annotations

import com.pspdfkit.annotations.Annotation

/**
 * A row of the annotation list: a section header, or an annotation of that section.
 */
internal sealed class ListItem {
    data class Header(val title: String) : ListItem()

    data class AnnotationItem(val annotation: Annotation) : ListItem()
}
