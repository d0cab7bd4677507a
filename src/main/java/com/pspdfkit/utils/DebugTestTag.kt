package com.pspdfkit.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Tags the element so that UI tests can find it. */
internal fun Modifier.debugTestTag(tag: String): Modifier = testTag(tag)
