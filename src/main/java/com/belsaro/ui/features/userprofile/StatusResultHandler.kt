/*
 * Handles the status card button. A SUCCESS status closes the link flow with the result tag
 * footer_button. Any other status, null included, logs EH_FIND_MORE_EMPLOYERS_CLICKED through the
 * shared view model's analytics and then pops the host activity back to its root destination.
 */
package com.belsaro.ui.features.userprofile

import com.belsaro.BelsaroMainActivity
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.ui.components.AnalysisStatus
import com.belsaro.ui.utils.FragmentUtils.closeLinkWithResult
import kotlin.jvm.internal.Lambda

internal class StatusResultHandler(
    private val fragment: UserProfileFragment
) : Lambda<Unit>(1), Function1<AnalysisStatus?, Unit> {
    override fun invoke(status: AnalysisStatus?) {
        when (status) {
            AnalysisStatus.SUCCESS -> fragment.closeLinkWithResult(
                "footer_button"
            )
            else -> {
                fragment.sharedViewModel.value.analytics.trackEventNoProps(
                    AnalyticsEvent2.EH_FIND_MORE_EMPLOYERS_CLICKED
                )
                // The host activity must be an BelsaroMainActivity, or this cast throws.
                with(fragment.requireActivity() as BelsaroMainActivity) { popToRootDestination() }
            }
        }
    }
}
