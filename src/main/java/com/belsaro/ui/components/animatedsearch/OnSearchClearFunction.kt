/*
 * Empties the query held by SearchState and, only when an analytics tracker is present, records a
 * SEARCH_CLEARED event; the query is cleared either way.
 */
package com.belsaro.ui.components.animatedsearch

import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.AnalyticsEvent2

class OnSearchClearFunction(
  private val searchState: SearchState
) : Function0<kotlin.Unit> {
  override fun invoke(): Unit  {
    searchState.mutableQuery.value = ""
    val analytics: LinkEventTracker? = searchState.analytics
    if (analytics != null) {
      analytics.analytics.trackEventNoProps(AnalyticsEvent2.SEARCH_CLEARED)
    }
  }
}
