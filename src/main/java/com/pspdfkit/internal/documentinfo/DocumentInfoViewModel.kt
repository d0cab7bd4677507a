/*
 * Keeps the document-info screen's state across configuration changes and turns the user's edits
 * into document metadata writes followed by a save. addDocument fills the state flow with the
 * document's read-only flag and the items from provideItems. onToggleEditModeFabPressed then
 * switches between entering edit mode and, on exit, writing every item back and saving. A
 * registered view-mode listener can veto either switch by returning true. Save listeners are
 * notified after a background save, and any exception thrown there ends edit mode with saveFailed
 * set.
 */
package com.pspdfkit.internal.documentinfo

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.pspdfkit.document.PageBinding
import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.internal.ui.documentinfo.DocumentInfoItem
import com.pspdfkit.internal.ui.documentinfo.PageBindingDocumentInfoItem
import com.pspdfkit.internal.utilities.ListenerCollection
import com.pspdfkit.ui.documentinfo.OnDocumentInfoViewModeChangeListener
import com.pspdfkit.ui.documentinfo.OnDocumentInfoViewSaveListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * View model that survives the rotation and stores the DocumentInfoView states.
 */
class DocumentInfoViewModel : ViewModel() {

    /**
     * Set only by addDocument. While it is null, applyItemChanges returns early and a save of a
     * non-read-only document launches nothing.
     */
    private var pdfDocument: InternalPdfDocument? = null

    internal val mutableState = MutableStateFlow(DocumentInfoState())

    val state: StateFlow<DocumentInfoState> = mutableState.asStateFlow()

    /** Collection of [OnDocumentInfoViewModeChangeListener]. */
    private val viewModeListeners = ListenerCollection<OnDocumentInfoViewModeChangeListener>()

    /** Collection of [OnDocumentInfoViewSaveListener]. */
    internal val saveStateListeners = ListenerCollection<OnDocumentInfoViewSaveListener>()

    /**
     * Catches exceptions thrown by saveIfModified or by a save listener inside the save coroutine,
     * so a failed save leaves edit mode with saveFailed set instead of crashing.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.w(LOG_TAG, "Couldn't save document.", throwable)
        mutableState.update { it.copy(isInEditingMode = false, saveFailed = true) }
    }

    private fun applyItemChanges(context: Context, item: DocumentInfoItem) {
        val metadata = pdfDocument?.pdfMetadata ?: return
        when (item.type) {
            DocumentInfoItem.Type.TITLE -> metadata.title = item.getLabelValue(context)
            DocumentInfoItem.Type.AUTHOR -> metadata.author = item.getLabelValue(context)
            DocumentInfoItem.Type.SUBJECT -> metadata.subject = item.getLabelValue(context)
            // The value is split on a comma followed by one whitespace character, and trailing
            // empty strings are dropped. For example, "a, b, " becomes [a, b], while "a,b" stays a
            // single keyword because the pattern needs the whitespace.
            DocumentInfoItem.Type.KEYWORDS -> metadata.keywords = listOf(
                *item.getLabelValue(context).split(",\\s".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            )
            DocumentInfoItem.Type.PAGE_BINDING -> {
                // The cast assumes every PAGE_BINDING item is a PageBindingDocumentInfoItem. An
                // UNKNOWN binding is skipped, so the document's binding is left as it was.
                val binding = (item as PageBindingDocumentInfoItem).currentPageBinding
                if (binding != PageBinding.UNKNOWN) {
                    pdfDocument?.setPageBinding(binding)
                }
            }
            else -> {}
        }
    }

    fun addDocument(
        context: Context,
        pdfDocument: InternalPdfDocument,
    ) {
        this.pdfDocument = pdfDocument
        mutableState.update {
            it.copy(
                isReadOnly = pdfDocument.isReadOnly,
                list = provideItems(context, pdfDocument),
            )
        }
    }

    fun applyTheme(themeConfiguration: OutlineViewThemeConfiguration) {
        // Applying a theme also clears any pending save-failure flag.
        mutableState.update { it.copy(themeConfiguration = themeConfiguration, saveFailed = false) }
    }

    fun onToggleEditModeFabPressed(context: Context) {
        // The button toggles on the current state snapshot: one press enters edit mode, and the
        // next press applies the edits and saves.
        if (state.value.isInEditingMode) {

            if (!viewModeListeners.isEmpty()) {
                for (listener in viewModeListeners) {
                    // The first listener that returns true stops the loop and cancels the exit: no
                    // item is applied, nothing is saved, and the state stays in editing mode.
                    if (listener.onDocumentInfoViewEditingModeExit()) {
                        return
                    }
                }
            }

            // Every item in every section is written back before the save. Item types other than
            // the five handled ones fall into the empty else branch.
            state.value.list.forEach { section ->
                section.items.forEach { item ->
                    applyItemChanges(context, item)
                }
            }

            // Stored values are updated, save the document.
            saveChanges()
        } else {
            if (!viewModeListeners.isEmpty()) {
                for (listener in viewModeListeners) {
                    if (listener.onDocumentInfoViewEditingModeEnter()) {
                        return
                    }
                }
            }
            // Clearing saveFailed keeps an earlier failure from showing during the new edit
            // session.
            mutableState.update {
                it.copy(isInEditingMode = true, saveFailed = false)
            }
        }
    }

    private fun saveChanges() {
        // A read-only document never reaches saveIfModified. Edit mode is left and the attempt is
        // reported as a failure.
        if (state.value.isReadOnly) {
            mutableState.update {
                it.copy(isInEditingMode = false, saveFailed = true)
            }
            Log.w(LOG_TAG, "Trying to save readonly document from DocumentInfo screen.")
        } else {
            pdfDocument?.let { document ->
                viewModelScope.launch(coroutineExceptionHandler) {
                    // Save listeners run even when this returns false. The state is updated only
                    // after all of them have been called.
                    val success = document.saveIfModified()

                    if (!saveStateListeners.isEmpty()) {
                        for (listener in saveStateListeners) {
                            listener.onDocumentInfoChangesSaved(document)
                        }
                    }
                    mutableState.update {
                        it.copy(isInEditingMode = false, saveFailed = !success)
                    }
                }
            }
        }
    }

    fun addOnDocumentInfoViewModeChangeListener(listener: OnDocumentInfoViewModeChangeListener) {
        viewModeListeners.add(listener)
    }

    fun removeOnDocumentInfoViewModeChangeListener(listener: OnDocumentInfoViewModeChangeListener) {
        viewModeListeners.remove(listener)
    }

    fun addOnDocumentInfoViewSaveListener(listener: OnDocumentInfoViewSaveListener) {
        saveStateListeners.add(listener)
    }

    fun removeOnDocumentInfoViewSaveListener(listener: OnDocumentInfoViewSaveListener) {
        saveStateListeners.remove(listener)
    }

    fun clearState() {
        // Replaces the whole state with a fresh default, leaving pdfDocument and both listener
        // collections untouched.
        mutableState.value = DocumentInfoState()
    }

    companion object {
        private const val LOG_TAG = "PSPDF.DocumentInfoVM"

        /**
         * Ignores modelClass and extras and always builds a new DocumentInfoViewModel. The
         * unchecked cast holds only when the requested class is DocumentInfoViewModel or one of
         * its supertypes.
         */
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return DocumentInfoViewModel() as T
            }
        }
    }
}
