/*
 * Shows the progress-interruption bottom sheet for the connecting fragment, bound to the view
 * model's sheet state. It supplies a callback that tracks the loader screen in analytics.
 * Returning to search pops the host activity to its root destination when an auth flow is
 * required, and otherwise closes the link flow with a result.
 */
package com.belsaro.ui.features.connection.connecting

import androidx.compose.runtime.Composable
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionBottomSheet
import com.belsaro.ui.utils.isAuthFlowRequired
import com.belsaro.ui.utils.FragmentUtils
import com.belsaro.BelsaroMainActivity

@Composable
internal fun ProgressInterruptionContent(
    fragment: LinkItemConnectingFragment
) {
    ProgressInterruptionBottomSheet(
        state = fragment.viewModel.progressInterruptionBottomSheetState,
        trackOriginScreen = {
            fragment.analytics.analytics.trackScreenNoProps(
                AnalyticsEventName.LOADER
            )
        },
        onReturnToSearch = {
            if (isAuthFlowRequired(fragment.dependency)) {
                // requireActivity throws when the fragment is detached, and the cast throws if the
                // host is not BelsaroMainActivity.
                val mainActivity = fragment.requireActivity() as BelsaroMainActivity
                mainActivity.popToRootDestination()
            } else {
                // FragmentUtils is brought into scope so its closeLinkWithResult extension can be
                // called on the fragment.
                with(FragmentUtils) { fragment.closeLinkWithResult("x") }
            }
        }
    )
}
