package com.pspdfkit.internal.audio.recording

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

/** Whether the device has a microphone and the app declares the permission to record with it. */
internal fun canRecordAudio(context: Context): Boolean {
    if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE)) return false
    val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
    return packageInfo.requestedPermissions?.contains(Manifest.permission.RECORD_AUDIO) == true
}
