package com.pspdfkit.jetpack.compose.interactors

/**
 * Describes a set of annotation callbacks you can pass to a [DocumentManager].
 */
class AnnotationListener
