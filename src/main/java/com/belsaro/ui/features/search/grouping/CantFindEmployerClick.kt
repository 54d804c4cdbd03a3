/*
 * Function object for the can't-find-employer action: each call logs the click with the search
 * term and the form's behaviour (null without form info), then calls onNotFound.
 */
package com.belsaro.ui.features.search.grouping

import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.common.extensions.nullIfBlank

internal class CantFindEmployerClick(
    private val viewModel: GroupingViewModel,
    private val onNotFound: (String?) -> Unit
) : () -> Unit {
    override fun invoke() {
        val analytics = viewModel.trackEventManager.analytics
        val search = viewModel.animatedSearchState.text.nullIfBlank()
        val noResultsFlow = viewModel.appState.getFormInfo()?.behaviour
        analytics.trackEvent(
            AnalyticsEvent2.CANT_FIND_YOUR_EMPLOYER_CLICKED,
            mapOf("term" to search, "noResultsFlow" to noResultsFlow)
        )
        // The analytics term went through nullIfBlank, but onNotFound receives the unmodified
        // search text.
        onNotFound(viewModel.animatedSearchState.text)
    }
}
