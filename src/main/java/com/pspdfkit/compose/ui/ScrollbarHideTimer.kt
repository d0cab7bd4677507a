package com.pspdfkit.compose.ui

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState

// Hides the scrollbar once three seconds have passed.
class ScrollbarHideTimer(private val isScrollbarVisible: MutableState<Boolean>) : CountDownTimer(3000L, 3000L) {
    override fun onFinish() {
        isScrollbarVisible.value = false
    }

    override fun onTick(p0: Long) {
    }
}
