package com.belsaro.ui.components.animatedsearch

import com.belsaro.analytics.Analytics
import com.belsaro.analytics.SdkAnalytics
import com.belsaro.analytics.events.AnalyticsEvent

/**
 * Clears the query first. SEARCH_CLEARED is logged only when analytics is set; otherwise the clear
 * is silent.
 */
class OnSearchClearFunction(
  private val searchState: SearchState
) : Function0<kotlin.Unit> {
  override fun invoke(): Unit  {
    searchState.mutableQuery.value = ""
    val analytics: SdkAnalytics? = searchState.analytics
    if (analytics != null) {
      Analytics.trackEventNoProps(analytics.analytics, AnalyticsEvent.SEARCH_CLEARED)
    }
  }
}
