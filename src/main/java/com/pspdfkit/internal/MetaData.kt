package com.pspdfkit.internal

import android.content.Context
import android.content.pm.PackageManager

/** Switches the app sets as meta-data in its manifest. */
class MetaData(private val context: Context) {

    /** `true` when the app asks for the legacy signature implementation even if Electronic Signatures are licensed. */
    fun getForceLegacySignaturesFlag(): Boolean {
        val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return applicationInfo.metaData?.getBoolean(FORCE_LEGACY_SIGNATURES_KEY, false) ?: false
    }

    private companion object {
        const val FORCE_LEGACY_SIGNATURES_KEY = "com.pspdfkit.internal.ForceLegacySignatures"
    }
}
