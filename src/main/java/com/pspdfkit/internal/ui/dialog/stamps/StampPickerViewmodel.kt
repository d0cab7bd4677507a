/*
 * Keeps the stamp picker's shared state in two state flows: one StampData holding page index,
 * touched point and custom-creator flag, and one optional custom stamp item. Callers change state
 * only through the update methods, while composables collect the read-only views; Factory builds
 * instances for ViewModelProvider.
 */
package com.pspdfkit.internal.ui.dialog.stamps

import android.graphics.PointF
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.pspdfkit.annotations.stamps.StampPickerItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class StampPickerViewmodel : ViewModel() {

    companion object {
        /**
         * Ignores modelClass and extras and always returns a new instance built with no arguments.
         */
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return StampPickerViewmodel() as T
            }
        }
    }

    private val _stampData = MutableStateFlow(StampData())

    /**
     * Current state of the stamp picker views, shared between the compose views.
     */
    val stampData: StateFlow<StampData> = _stampData.asStateFlow()

    private val _customStamp = MutableStateFlow<StampPickerItem?>(null)

    /**
     * Custom stamp item shared between the stamp picker composables.
     */
    val customStampAnnotation: StateFlow<StampPickerItem?> = _customStamp.asStateFlow()

    fun updateTouchedPoint(touchedPoint: PointF?) {
        // update applies the copy atomically, so concurrent calls to the other field updaters do
        // not overwrite this change.
        _stampData.update {
            it.copy(touchedPoint = touchedPoint)
        }
    }

    fun updatePageIndex(pageIndex: Int) {
        _stampData.update {
            it.copy(pageIndex = pageIndex)
        }
    }

    fun updateStampCreatorOpen(isOpen: Boolean) {
        _stampData.update {
            it.copy(isCustomCreatorOpen = isOpen)
        }
    }

    /**
     * Replaces the whole state, dropping any touched point, page index or creator flag set
     * earlier.
     */
    fun updateStampData(data: StampData) {
        _stampData.update { data }
    }

    /**
     * Passing null clears the custom stamp.
     */
    fun updateCustomStampAnnotation(annotation: StampPickerItem?) {
        _customStamp.update { annotation }
    }
}
