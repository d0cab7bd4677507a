// Stand-in for the PDF SDK's public API (the SDK itself is not served): only what this project's
// code names.
package com.pspdfkit.signatures.listeners;

public interface OnSignaturePickedListener {
    void onDismiss();

    void onSignaturePicked(com.pspdfkit.signatures.Signature signature);

    default void onSignatureCreated(com.pspdfkit.signatures.Signature signature, boolean saveSignature) {
    }

    default void onSignatureUiDataCollected(com.pspdfkit.signatures.Signature signature, com.pspdfkit.ui.signatures.SignatureUiData data) {
    }
}
