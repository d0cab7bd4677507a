package com.pspdfkit.jetpack.compose.interactors

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.providers.DataProvider
import com.pspdfkit.internal.ui.menu.PdfActivityMenuConfiguration
import com.pspdfkit.jetpack.compose.utilities.ExperimentalPSPDFKitApi
import com.pspdfkit.ui.PdfUiFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Remembers state of a [PdfDocument] for specified [documentUri] and [configuration].
 *
 * @param documentUri Uri of a document to display.
 * @param configuration active [PdfActivityConfiguration].
 * @return remembered [DocumentState].
 */
@ExperimentalPSPDFKitApi
@Composable
fun rememberDocumentState(
    documentUri: Uri,
    configuration: PdfActivityConfiguration = PdfActivityConfiguration.Builder(LocalContext.current).build()
): DocumentState {
    // Composition locals can only be read during composition, not inside the init lambda or the
    // saver, so the context is captured here first.
    val context = LocalContext.current
    // Keyed on documentUri and configuration: when either changes, the saved value is dropped and
    // init builds a new state; otherwise the saver restores it after recreation.
    val documentState: DocumentStateWithUri = rememberSaveable(
        documentUri,
        configuration,
        saver = getDocumentStateSaverWithUri(context),
        init = {
            DocumentStateWithUri(
                context,
                documentUri,
                configuration
            )
        }
    )
    return documentState
}

/**
 * Remembers state of a [PdfDocument] for specified [dataProvider] and [configuration].
 *
 * @param dataProvider DataProvider of a document to display.
 * @param configuration active [PdfActivityConfiguration].
 * @return remembered [DocumentState].
 */
@ExperimentalPSPDFKitApi
@Composable
fun rememberDocumentState(
    dataProvider: DataProvider,
    configuration: PdfActivityConfiguration = PdfActivityConfiguration.Builder(LocalContext.current).build()
): DocumentState {
    // Read during composition, because the init lambda and the saver cannot read composition
    // locals.
    val context = LocalContext.current
    // Same keying as the Uri overload: a different dataProvider or configuration builds a fresh
    // state instead of restoring the saved one.
    val documentState: DocumentStateWithDataProvider = rememberSaveable(
        dataProvider,
        configuration,
        saver = getDocumentStateSaverWithDataProvider(context),
        init = {
            DocumentStateWithDataProvider(
                context,
                dataProvider,
                configuration
            )
        }
    )
    return documentState
}

/**
 * Remembers state of an image [PdfDocument] for specified [documentUri] and [configuration].
 *
 * @param documentUri Uri of a document to display.
 * @param configuration active [PdfActivityConfiguration].
 * @return remembered [DocumentState].
 */
@ExperimentalPSPDFKitApi
@Composable
fun rememberImageDocumentState(
    documentUri: Uri,
    configuration: PdfActivityConfiguration = PdfActivityConfiguration.Builder(LocalContext.current).build()
): DocumentState {
    val context = LocalContext.current
    // A new documentUri or configuration discards the saved image state and calls init again.
    val documentState: ImageDocumentStateWithUri = rememberSaveable(
        documentUri,
        configuration,
        saver = getImageDocumentStateSaverWithUri(context),
        init = {
            ImageDocumentStateWithUri(
                context,
                documentUri,
                configuration
            )
        }
    )
    return documentState
}

/**
 * Remembers state of an image [PdfDocument] for specified [dataProvider] and [configuration].
 *
 * @param dataProvider DataProvider of a document to display.
 * @param configuration active [PdfActivityConfiguration].
 * @return remembered [DocumentState].
 */
@ExperimentalPSPDFKitApi
@Composable
fun rememberImageDocumentState(
    dataProvider: DataProvider,
    configuration: PdfActivityConfiguration = PdfActivityConfiguration.Builder(LocalContext.current).build()
): DocumentState {
    val context = LocalContext.current
    // Keyed like the other overloads, so changing dataProvider or configuration replaces the
    // remembered image state.
    val documentState: ImageDocumentStateWithDataProvider = rememberSaveable(
        dataProvider,
        configuration,
        saver = getImageDocumentStateSaverWithDataProvider(context),
        init = {
            ImageDocumentStateWithDataProvider(
                context,
                dataProvider,
                configuration
            )
        }
    )
    return documentState
}

/**
 * The state of a document shown with [configuration]: its fragment, its title and the menu
 * configuration of its toolbar, which [updateConfiguration] renews once the document has loaded.
 */
abstract class DocumentState(context: Context, configuration: PdfActivityConfiguration) {
    private val menuContext = context
    private val activityConfiguration = configuration

    abstract val fragment: PdfUiFragment

    abstract val title: String?

    private val menuConfiguration = MutableStateFlow(PdfActivityMenuConfiguration(context, configuration, isDocumentLoaded = false))

    val configurationState: StateFlow<PdfActivityMenuConfiguration> = menuConfiguration.asStateFlow()

    suspend fun updateConfiguration() {
        menuConfiguration.emit(PdfActivityMenuConfiguration(menuContext, activityConfiguration, isDocumentLoaded = fragment.document != null))
    }
}
