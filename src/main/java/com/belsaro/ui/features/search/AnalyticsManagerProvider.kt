/*
 * Supplies the ConnectionEventTracker on demand by resolving it from the Koin container reachable
 * through the owning component, asking Koin again on every invocation.
 */
package com.belsaro.ui.features.search

import android.content.ComponentCallbacks
import com.belsaro.analytics.ConnectionEventTracker
import org.koin.android.ext.android.getKoin

internal class AnalyticsManagerProvider(
    private val owner: ComponentCallbacks
) : Function0<ConnectionEventTracker> {
    override fun invoke(): ConnectionEventTracker {
        return owner.getKoin().get() as ConnectionEventTracker
    }
}
