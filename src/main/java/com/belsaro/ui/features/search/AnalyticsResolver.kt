/*
 * Function object that resolves a LinkEventTracker from the Koin container through the held
 * ComponentCallbacks on every call.
 */
package com.belsaro.ui.features.search

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.android.get

internal class AnalyticsResolver(private val componentCallbacks: ComponentCallbacks) : () -> LinkEventTracker {
    override fun invoke(): LinkEventTracker = componentCallbacks.get<LinkEventTracker>()
}
