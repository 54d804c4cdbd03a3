/*
 * Each call looks up a LinkEventTracker in the Koin container reached through the given
 * ComponentCallbacks.
 */
package com.belsaro

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.android.getKoin

internal class AnalyticsLazy(
  private val callbacks: ComponentCallbacks
) : () -> LinkEventTracker {
  override fun invoke(): LinkEventTracker {
    return callbacks.getKoin().get<LinkEventTracker>()
  }
}
