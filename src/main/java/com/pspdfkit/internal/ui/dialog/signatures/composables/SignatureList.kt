/*
 * Renders a scrollable list of signatures with a multi-select mode, and shows a centered message
 * when there are none. The checked signatures are kept in a remembered state list owned by this
 * composable. A long press starts selection; after that, taps toggle items, and a tap with nothing
 * checked reports the signature as picked. Changes are reported upward through onSignatureEvent,
 * and the parent asks for the selection to be cleared by setting shouldClearCheckedItems to true.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource

import com.pspdfkit.R
import com.pspdfkit.internal.ui.dialog.signatures.composables.util.SignatureEvent
import com.pspdfkit.internal.ui.dialog.signatures.composables.util.rememberMutableStateListOf
import com.pspdfkit.signatures.Signature

@Composable
internal fun SignatureList(
    signatures: List<Signature>,
    onSignatureEvent: (SignatureEvent) -> Unit,
    shouldClearCheckedItems: Boolean,
    modifier: Modifier,
) {

    val checkedItems = rememberMutableStateListOf<Signature>()

    // Keyed on the flag, so it runs only when the flag's value changes: a flag that stays true
    // clears once, and the parent must set it false before another true clears again.
    LaunchedEffect(shouldClearCheckedItems) {
        if (shouldClearCheckedItems) {
            checkedItems.clear()
            onSignatureEvent(SignatureEvent.OnCheckedItemsCleared)
        }
    }

    Box(modifier = modifier) {
        if (signatures.isNotEmpty()) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                itemsIndexed(signatures) { index, signature ->
                    SignatureListItem(
                        signature = signature,
                        onClick = {
                            if (checkedItems.contains(signature)) {
                                // Tapping a checked signature unchecks it; once the last one is
                                // removed, the next tap picks a signature instead of checking it.
                                checkedItems.remove(signature)
                            } else if (checkedItems.isNotEmpty()) {
                                checkedItems.add(signature)
                            } else {
                                // A tap picks only when nothing is checked; OnCheckedItemsChanged
                                // is still sent afterwards, with the empty list.
                                onSignatureEvent.invoke(SignatureEvent.OnSignaturePicked(signature))
                            }
                            onSignatureEvent.invoke(SignatureEvent.OnCheckedItemsChanged(checkedItems))
                        },
                        onLongClick = {
                            if (checkedItems.isEmpty()) {
                                // A long press starts selection only when nothing is checked;
                                // while a selection exists, long presses do nothing.
                                checkedItems.add(signature)
                                onSignatureEvent.invoke(SignatureEvent.OnCheckedItemsChanged(checkedItems))
                            }
                        },
                        checked = checkedItems.contains(signature),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(id = R.dimen.pspdf__signature_list_item_height))
                            .testTag("PSPDF_SIGNATURE_ITEM_${index}"),
                    )

                    // A divider follows every item, including the last one.
                    Divider()
                }
            }
        }

        // The message fades in and out as the list empties or fills, while the column above is
        // added or removed without animation.
        AnimatedVisibility(
            visible = signatures.isEmpty(),
            modifier = Modifier.align(Alignment.Center),
        ) {
            Text(
                text = "You don't have any signatures yet. Please come back later.",
                modifier = Modifier.testTag("PSPDF_SIGNATURE_EMPTY_MESSAGE_TEXT"),
            )
        }
    }
}
