package com.pspdfkit.ui.settings

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.pspdfkit.configuration.page.PageLayoutMode
import com.pspdfkit.configuration.page.PageScrollMode
import com.pspdfkit.configuration.settings.SettingsMenuItemType

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class SettingsViewModel : ViewModel() {
    private val mutableState = MutableStateFlow(SettingsState())

    val state: StateFlow<SettingsState> = mutableState.asStateFlow()

    /**
     * Holds the default options until init replaces them. It is the baseline that
     * isAnySettingChanged is measured against.
     */
    private var originalSettingsOptions: SettingsOptions = state.value.options

    fun init(settingsOptions: SettingsOptions, newSettingsOptions: SettingsOptions?, context: Context) {
        // Only a timeout of 0 or TIMEOUT_INFINITE keeps the switch. The removal changes the
        // caller's visibleItems in place.
        if (!shouldShowScreenTimeoutSwitch(settingsOptions.screenTimeoutMillis)) {
            // Hide the screen timeout switcher if the current screen timeout does not correspond to
            // the available presets.
            settingsOptions.visibleItems.remove(SettingsMenuItemType.SCREEN_AWAKE)
        }
        // This adjusts settingsOptions in place before it becomes the baseline, so the baseline
        // already holds the AUTO layout mode.
        preventUiReflectingIncompatibleModes(settingsOptions)

        // If the newer settingsOptions was passed as a parameter, use it; otherwise, use the original
        // one. The original one is kept as the baseline for detecting changed settings.
        val optionsToPassToSettingsState = newSettingsOptions ?: settingsOptions
        originalSettingsOptions = settingsOptions

        mutableState.update {
            state.value.copy(
                options = optionsToPassToSettingsState,
                isAnySettingChanged = !originalSettingsOptions.compare(optionsToPassToSettingsState),
                settingsThemeConfiguration = SettingsThemeConfiguration(context)
            )
        }
    }

    fun updateOptions(settingsOptions: SettingsOptions) {
        mutableState.update {
            // The flag is checked against the same baseline each time, so changing settings back
            // clears it if compare finds them equal.
            state.value.copy(
                options = settingsOptions,
                isAnySettingChanged = !originalSettingsOptions.compare(settingsOptions)
            )
        }
    }

    private fun shouldShowScreenTimeoutSwitch(timeoutMillis: Long): Boolean {
        return timeoutMillis == 0L || timeoutMillis == TIMEOUT_INFINITE
    }

    private fun preventUiReflectingIncompatibleModes(settingsOptions: SettingsOptions) {
        // Set the layout mode to AUTO when the scroll mode is CONTINUOUS to prevent the UI from
        // making decisions based on incompatible modes.
        if (settingsOptions.scrollMode == PageScrollMode.CONTINUOUS) {
            settingsOptions.layoutMode = PageLayoutMode.AUTO
        }
    }

    companion object {
        /**
         * Ignores modelClass and extras and always builds a SettingsViewModel. The cast to T is
         * unchecked.
         */
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return SettingsViewModel() as T
            }
        }
    }
}
