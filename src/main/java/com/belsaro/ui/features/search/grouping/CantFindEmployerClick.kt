package com.belsaro.ui.features.search.grouping

import com.belsaro.analytics.events.AnalyticsEvent
import com.belsaro.common.extensions.nullIfBlank

class CantFindEmployerClick(
    private val viewModel: GroupingViewModel,
    private val onNotFound: (String?) -> Unit
) : () -> Unit {
    override fun invoke() {
        val analytics = viewModel.analytics
        val search = viewModel.animatedSearchState.text.nullIfBlank()
        val noResultsFlow = viewModel.cantFindLinkItemConfig.noResultsFlow?.value
        analytics.eventTracker.track(
            AnalyticsEvent.CANT_FIND_YOUR_EMPLOYER_CLICKED,
            mapOf("term" to search, "noResultsFlow" to noResultsFlow)
        )
        // Analytics gets blank text as null, but onNotFound receives the raw text, which may be
        // blank.
        onNotFound(viewModel.animatedSearchState.text)
    }
}
