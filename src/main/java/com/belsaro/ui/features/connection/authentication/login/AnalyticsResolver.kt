/*
 * Gets the LinkEventTracker from Koin through the given component each time it is invoked, not
 * when it is built.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.android.get

internal class AnalyticsResolver(private val owner: ComponentCallbacks) : () -> LinkEventTracker {
    override fun invoke() = owner.get<LinkEventTracker>()
}
