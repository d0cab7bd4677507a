package com.pspdfkit.jetpack.compose.utilities

/**
 * Marks API of the Compose integration that may still change; using it needs an opt-in.
 */
@RequiresOptIn(message = "This API is experimental and may change.")
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class ExperimentalPSPDFKitApi
