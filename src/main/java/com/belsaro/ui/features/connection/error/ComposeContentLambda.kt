/*
 * Renders the link-item error screen for LinkItemErrorFragment and turns the screen's actions into
 * analytics, navigation and view-model calls. On each composition that is not skipped, it starts a
 * screen-tracking effect, places the revoke-access and DDS-issue bottom sheets, and then places
 * the error screen. The screen's action callback checks the action against each known event in
 * turn. Any exception thrown while an action is handled goes to the fragment's captureAndRethrow.
 * All state comes from the fragment, read through .value on each use.
 */
package com.belsaro.ui.features.connection.error

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.core.os.bundleOf
import com.belsaro.BelsaroMainActivity
import com.belsaro.BelsaroViewIds
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.analytics.trackEventNoProps
import com.belsaro.ui.NavigationUtils
import com.belsaro.ui.components.bottomsheet.revokeaccess.RevokeAccessBottomSheet
import com.belsaro.ui.features.connection.connecting.UpdateMode
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.features.search.DdsIssueBottomSheet
import com.belsaro.ui.utils.FragmentUtils
import com.belsaro.ui.utils.UiUtils

/**
 * Has the (Composer, Int) -> Unit shape of a composable lambda, and the fragment supplies every
 * piece of state and behaviour it uses.
 */
class ComposeContentLambda(
    private val fragment: LinkItemErrorFragment,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip this group when nothing changed since the last composition
        if ((changed and 0xB) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace markers are written only while a trace is recording; this start pairs with
            // traceEventEnd at the end of the block.
            if (isTraceInProgress()) {
                traceEventStart(1354725986, changed, -1, "com.belsaro.ui.features.connection.error.LinkItemErrorFragment.onCreateView.<anonymous>.<anonymous> (LinkItemErrorFragment.kt:49)")
            }
            // The effect is keyed on the current view model, so trackScreen runs on first
            // composition and runs again only when a different view model instance is returned.
            LaunchedEffect(fragment.viewModel.value, { fragment.trackScreen() }, composer, 72)
            // The sheet's state lives in the view model, which the RevokeAccess action below uses
            // to show it; its callbacks re-track the screen, forward the confirm click to the view
            // model and navigate to accessRevoked.
            RevokeAccessBottomSheet(
                fragment.viewModel.value.revokeAccessBottomSheetState,
                { fragment.trackScreen() },
                { fragment.viewModel.value.onRevokeAccessConfirmClick() },
                { NavigationUtils.navigate(fragment, BelsaroViewIds.accessRevoked) },
                composer,
                8,
            )
            // The UpdatePayAllocation branch below shows this sheet when getItemBlockReason
            // returns a code.
            DdsIssueBottomSheet(fragment.viewModel.value.ddsIssueBottomSheetState, { fragment.trackScreen() }, composer, 8)
            // The first three events are matched by equality as single instances and the rest by
            // type; an action that matches none of them does nothing.
            LinkItemErrorScreen(fragment.viewModel.value, { action ->
                try {
                    if (action == NavigateToLoginEvent) {
                        fragment.trackEventManager.value.analytics.trackEventNoProps(AnalyticsEvent2.UPDATE_CONNECTION_CLICKED)
                        NavigationUtils.navigateSlideBack(fragment, BelsaroViewIds.linkItemLogin)
                    } else if (action == EndFlowEvent) {
                        fragment.trackEventManager.value.analytics.trackEventNoProps(AnalyticsEvent2.UPDATE_CONNECTION_CLICKED)
                        // Shared app state is reset before going back to updateConnection, so that
                        // flow starts from cleared state.
                        fragment.viewModel.value.appState.reset()
                        NavigationUtils.navigateSlideBack(fragment, BelsaroViewIds.updateConnection)
                    } else if (action == ExitFlowEvent) {
                        // Closes the link flow and tags the result with "footer_button".
                        FragmentUtils.closeLinkWithResult(fragment, "footer_button")
                    } else if (action is RevokeAccess) {
                        fragment.trackEventManager.value.analytics.trackEventNoProps(AnalyticsEvent2.REVOKE_ACCESS_CLICKED)
                        fragment.viewModel.value.revokeAccessBottomSheetState.show(false)
                    } else if (action is NavigateToRoot) {
                        (action as? NavigateToRoot)?.revokeAccessAccountId?.let {
                            fragment.viewModel.value.resolveAccount(it)
                        }
                        // The search event is emitted before the activity pops, and only after any
                        // revoked account id has been resolved; the cast throws if the host
                        // activity is not BelsaroMainActivity.
                        fragment.searchUseCase.value.emitEvent()
                        (fragment.requireActivity() as BelsaroMainActivity).popToKnownDestination()
                    } else if (action is UpdatePayAllocation) {
                        UiUtils.runCapturingExceptions(
                            fragment.sentryHandler.value,
                        ) {
                            // A non-null reason, for example NOT_SUPPORTED, opens the DDS-issue
                            // sheet, and the item is not taken to the connecting screen.
                            val blockReason = PayDistributionUtils.getItemBlockReason(fragment.viewModel.value.appState, fragment.viewModel.value.linkItem)
                            if (blockReason != null) {
                                fragment.viewModel.value.ddsIssueBottomSheetState.show(blockReason, false)
                            } else {
                                fragment.viewModel.value.trackUpdatePayAllocation()
                                // The connecting screen receives UpdateMode under the
                                // "LinkItemConnectingConfig" key.
                                NavigationUtils.navigateSlideForward(
                                    fragment,
                                    BelsaroViewIds.linkItemConnecting,
                                    bundleOf(
                                        "LinkItemConnectingConfig" to UpdateMode,
                                    ),
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Every exception from the handling above, including a failed activity cast,
                    // is passed to the fragment.
                    fragment.captureAndRethrow(e)
                }
            }, composer, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
