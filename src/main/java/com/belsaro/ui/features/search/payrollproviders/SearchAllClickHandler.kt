/*
 * Serves as the search-all click callback by implementing () -> Unit; each call logs the click
 * event through the view model's analytics, then requests focus through the given requester.
 */
package com.belsaro.ui.features.search.payrollproviders

import androidx.compose.ui.focus.FocusRequester
import com.belsaro.analytics.events.AnalyticsEvent2

internal class SearchAllClickHandler(
    private val viewModel: PayrollProvidersViewModel,
    private val searchInputFocusRequester: FocusRequester,
) : () -> Unit {
    override fun invoke() {
        viewModel.analytics.trackEventNoProps(
            AnalyticsEvent2.SEARCH_ALL_PAYROLL_PROVIDERS_CLICKED,
        )
        searchInputFocusRequester.requestFocus()
    }
}
