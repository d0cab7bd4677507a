package com.pspdfkit.compose.ui

import androidx.compose.ui.geometry.Offset
import com.pspdfkit.internal.ui.composables.ZoomState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Tap callback that starts a separate coroutine for each tap's zoom toggle. Taps come in the
 * padded page box; [padding] moves them into the zoomable box that the zoom works in.
 */
internal class ZoomToggleTapHandler(private val scope: CoroutineScope, private val zoomState: ZoomState, private val padding: () -> Offset) : Function1<Offset, Unit> {
    override fun invoke(position: Offset) {
        scope.launch { zoomToggle(zoomState, position + padding()) }
    }
}
