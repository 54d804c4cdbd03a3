/*
 * Looks up Analytics from Koin through the held component on every invoke, so it can serve as a
 * lazy initializer.
 */
package com.belsaro.ui.features.search

import android.content.ComponentCallbacks
import com.belsaro.analytics.Analytics
import org.koin.android.ext.android.get

internal class AnalyticsLazyProvider(private val callbacks: ComponentCallbacks) : Function0<Analytics> {
    override fun invoke(): Analytics {
        return callbacks.get()
    }
}
