/*
 * Lazily created process-wide services, handed out through static getters that Java code can call.
 */
package com.pspdfkit.internal

import com.pspdfkit.internal.utilities.ApplicationContextProvider
import com.pspdfkit.internal.utilities.Features
import com.pspdfkit.internal.utilities.threading.AndroidThreading
import com.pspdfkit.internal.utilities.threading.Threading

/** The process-wide instances of the SDK's services, each created on first use. */
object Modules {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still create a single
     * instance.
     */
    private val threadingModule: Threading by lazy { AndroidThreading() }
    private val featuresModule: Features by lazy { Features() }
    /**
     * The application context is fetched on the first getMetaData call, not when Modules loads.
     */
    private val metaDataModule: MetaData by lazy { MetaData(ApplicationContextProvider.getApplicationContext()) }

    @JvmStatic
    fun getThreading(): Threading = threadingModule

    @JvmStatic
    fun getFeatures(): Features = featuresModule

    @JvmStatic
    fun getMetaData(): MetaData = metaDataModule
}
