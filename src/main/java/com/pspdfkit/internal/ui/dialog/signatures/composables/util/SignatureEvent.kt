package com.pspdfkit.internal.ui.dialog.signatures.composables.util

import com.pspdfkit.signatures.Signature

/** What the signature list reports to its owner. */
internal sealed class SignatureEvent {
    /** The checked items were cleared on request. */
    object OnCheckedItemsCleared : SignatureEvent()

    /** A tap picked [signature] while nothing was checked. */
    data class OnSignaturePicked(val signature: Signature) : SignatureEvent()

    /** The checked items, after a tap or a long press changed them. */
    data class OnCheckedItemsChanged(val checkedItems: List<Signature>) : SignatureEvent()
}
