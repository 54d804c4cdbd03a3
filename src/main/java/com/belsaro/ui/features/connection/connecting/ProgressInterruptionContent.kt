package com.belsaro.ui.features.connection.connecting

import androidx.compose.runtime.Composable
import com.belsaro.analytics.Analytics
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionBottomSheet
import com.belsaro.ui.utils.ConfigFlags
import com.belsaro.ui.utils.FragmentUtils
import com.belsaro.BelsaroMainActivity

@Composable
fun ProgressInterruptionContent(
    fragment: LinkItemConnectingFragment
) {
    ProgressInterruptionBottomSheet(
        viewModelState = fragment.getViewModel().progressInterruptionBottomSheetState,
        onVisible = {
            Analytics.trackScreenNoProps(
                fragment.connectionTracker.analytics,
                AnalyticsEventName.LOADER
            )
        },
        onMainAction = {
            if (ConfigFlags.isAuthFlowRequired(fragment.linkSession)) {
                // requireActivity throws when the fragment is detached, and the cast throws if the
                // host is not BelsaroMainActivity.
                val mainActivity = fragment.requireActivity() as BelsaroMainActivity
                mainActivity.popToRootDestination()
            } else {
                // Without the auth flow the link closes with a result instead of returning to the
                // root screen.
                FragmentUtils.closeLinkWithResult(fragment, "x")
            }
        }
    )
}
