package com.pspdfkit.internal.ui.dialog.signatures.composables.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

/** An observable list, kept across recompositions, that starts empty. */
@Composable
internal fun <T> rememberMutableStateListOf(): SnapshotStateList<T> = remember { mutableStateListOf() }
