/*
 * Returns the LinkEventTracker from Koin through the Android component-callbacks extension,
 * looking it up again on every invocation.
 */
package com.belsaro.ui.features.common

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.android.get

internal class AnalyticsLazyProvider(private val analyticsRef: ComponentCallbacks) : () -> LinkEventTracker {

    override fun invoke(): LinkEventTracker {
        return analyticsRef.get()
    }
}
