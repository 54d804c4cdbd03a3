/*
 * Reports profile analytics from the view-model state. Each linked item becomes an
 * AnalyticsAccount with a status label, and a selected item adds one more entry. With no linked
 * accounts it tracks a screen view. Otherwise it maps the status card's state to an
 * employment-history state and sends a status-changed event only when that state or the item list
 * differs from the last one sent, then stores both values for the next comparison.
 */
package com.belsaro.ui.features.userprofile

import com.belsaro.analytics.data.AnalyticsAccount
import com.belsaro.analytics.data.AnalysisStatus as EmploymentHistoryState
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.ui.components.AnalysisStatus
import com.belsaro.ui.model.ConnectionState
import kotlinx.coroutines.CoroutineScope

internal class TrackProfileAnalytics(private val viewModel: UserProfileViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val linkedItems = viewModel.items.value
        // An empty item list sends nothing at all, not even the screen view.
        if (linkedItems.isEmpty()) return

        val items = linkedItems.map { item ->
            AnalyticsAccount(
                item.accountId, item.linkItemId,
                when (item.status) {
                    ConnectionState.ACTION_REQUIRED -> "action_required"
                    ConnectionState.IN_PROGRESS -> "connecting"
                    // A connected item reports its resolved details text, or "connected" when it
                    // has no details.
                    ConnectionState.CONNECTED -> item.details?.resolve(viewModel.stringFormatter.context) ?: "connected"
                }
            )
        }.toMutableList()

        if (viewModel.selectedItem.value != null) {
            // An entry with empty ids marks that an item is selected, so it also makes the list
            // differ from one built without a selection.
            items.add(AnalyticsAccount("", "", "documents_uploaded"))
        }

        val vm = viewModel
        if (!vm.hasLinkedAccounts) {
            vm.screenEventManager.analytics.trackScreen(AnalyticsEventName.USER_PROFILE, mapOf("items" to items))
            return
        }

        // The event only fires when the state or the items changed since the last one
        val sc = vm.statusCard.value ?: return
        val state = sc.state ?: return
        val analytics = when (state) {
            AnalysisStatus.TIMEOUT -> EmploymentHistoryState.TIMEOUT
            AnalysisStatus.INSUFFICIENT_DATA -> EmploymentHistoryState.INSUFFICIENT_HISTORY
            AnalysisStatus.SUCCESS -> EmploymentHistoryState.SUFFICIENT_HISTORY
            AnalysisStatus.ANALYSIS -> EmploymentHistoryState.ANALYZING
        }

        // Lists are compared element by element with equals, so the same state with the same
        // accounts in the same order sends nothing.
        if (analytics != vm.analyticsEvents || items != vm.employmentItems) {
            vm.trackEventManager.analytics.trackEvent(
                AnalyticsEvent2.EH_USER_PROFILE_STATUS_CHANGED,
                mapOf(
                    "employmentHistoryState" to analytics,
                    "items" to items,
                    "employmentLength" to (vm.profileResponse?.summary?.employmentLength ?: ""),
                    "employmentHistoryLength" to vm.minEmploymentMonths
                )
            )

            // These are stored only after sending, so the next call compares against what was last
            // reported.
            vm.analyticsEvents = analytics
            vm.employmentItems = items
        }
    }
}
