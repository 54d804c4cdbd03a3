/*
 * Hosts an error screen for a link item in a ComposeView and turns its button actions and back
 * presses into navigation, analytics and view model calls. The screen content, two bottom sheets
 * and their states come from LinkItemErrorViewModel, while SearchUseCase and the two trackers are
 * injected through Koin. A screen view is tracked with the connection's error codes, its statuses
 * and the resolved texts, and the same tracking callback is handed to both sheets.
 */
package com.belsaro.ui.features.connection.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf
import com.belsaro.BelsaroMainActivity
import com.belsaro.BelsaroViewIds
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.bottomsheet.revokeaccess.RevokeAccessBottomSheet
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.connection.connecting.UpdateMode
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.features.search.DdsIssueBottomSheet
import com.belsaro.ui.navigate
import com.belsaro.ui.navigateSlideBack
import com.belsaro.ui.navigateSlideForward
import com.belsaro.ui.global.usecases.SearchUseCase
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.NavIcon
import com.belsaro.ui.utils.FragmentUtils.closeLinkWithResult
import com.belsaro.ui.utils.runCapturingExceptions
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class LinkItemErrorFragment : BaseFragment(), BackButtonHandlingFragment, BelsaroComponent {

    private val viewModel: LinkItemErrorViewModel by viewModel()
    private val searchUseCase: SearchUseCase by inject<SearchUseCase>()
    private val screenEventManager: ConnectionEventTracker by inject<ConnectionEventTracker>()
    private val trackEventManager: LinkEventTracker by inject<LinkEventTracker>()

    override fun isNotLinkItemLoginFragment() = false

    /**
     * Acts on viewModel.navAction: BACK calls requestLink and pops the activity to a known
     * destination, CLOSE closes the flow with result "x", and any other value does nothing; true
     * is returned in every case.
     */
    override fun isEnabled(): Boolean {
        when (viewModel.navAction) {
            NavIcon.BACK -> {
                searchUseCase.requestLink()
                (requireActivity() as BelsaroMainActivity).popToKnownDestination()
            }
            NavIcon.CLOSE -> closeLinkWithResult("x")
            else -> {}
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            // Disposing with the view tree lifecycle ties the composition to the fragment's view
            // rather than to the ComposeView's window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Because it is keyed on the view model, this runs once when the content enters
                // composition and not again on recomposition.
                LaunchedEffect(viewModel) { trackErrorScreenViewed() }
                RevokeAccessBottomSheet(
                    viewModel.revokeAccessBottomSheetState,
                    ::trackErrorScreenViewed,
                    viewModel::onRevokeAccessConfirmClick,
                    { navigate(BelsaroViewIds.accessRevoked) },
                )
                DdsIssueBottomSheet(viewModel.ddsIssueBottomSheetState, ::trackErrorScreenViewed)
                LinkItemErrorScreen(viewModel, ::onButtonAction)
            }
        }
    }

    /**
     * Exceptions thrown while handling any action are handed to captureAndRethrow.
     */
    private fun onButtonAction(action: ErrorEventBase) {
        try {
            // Singleton events are matched by equality and data-carrying ones by type, in this
            // order; an action that matches no branch is ignored.
            if (action == NavigateToLoginEvent.INSTANCE) {
                trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.UPDATE_CONNECTION_CLICKED)
                navigateSlideBack(BelsaroViewIds.linkItemLogin)
            } else if (action == EndFlowEvent) {
                trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.UPDATE_CONNECTION_CLICKED)
                // Unlike the login branch, this one clears app state before sliding back.
                viewModel.appState.reset()
                navigateSlideBack(BelsaroViewIds.updateConnection)
            } else if (action == ExitFlowEvent) {
                closeLinkWithResult("footer_button")
            } else if (action is RevokeAccess) {
                trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.REVOKE_ACCESS_CLICKED)
                viewModel.revokeAccessBottomSheetState.hideForKeyboard(false)
            } else if (action is NavigateToRoot) {
                // When a revoke-access account id is present, the view model resolves it before
                // the link request and the pop; without one, only the navigation runs.
                action.revokeAccessAccountId?.let { viewModel.resolveAccount(it) }
                searchUseCase.requestLink()
                (requireActivity() as BelsaroMainActivity).popToKnownDestination()
            } else if (action is UpdatePayAllocation) {
                runCapturingExceptions(sentryHandler) {
                    val blockReason = PayDistributionUtils.getItemBlockReason(viewModel.appState, viewModel.getLinkItem())
                    // A non-null block reason shows the issue sheet and stops there; only when
                    // getItemBlockReason returns null is the update tracked and the connecting
                    // screen opened in UpdateMode.
                    if (blockReason != null) {
                        viewModel.ddsIssueBottomSheetState.showIssue(blockReason, false)
                    } else {
                        viewModel.trackUpdatePayAllocation()
                        // The connecting screen receives UpdateMode under the
                        // "LinkItemConnectingConfig" key.
                        navigateSlideForward(BelsaroViewIds.linkItemConnecting, bundleOf("LinkItemConnectingConfig" to UpdateMode))
                    }
                }
            }
        } catch (e: Exception) {
            captureAndRethrow(e)
        }
    }

    override fun onResume() {
        super.onResume()
        // The safe call skips hiding the keyboard when the fragment has no view.
        view?.hideKeyboard()
    }

    /**
     * Fields of a null account, connection or distributionMapping are sent as null, while the item
     * id and the resolved title and message are always sent; requireContext throws if the fragment
     * is not attached.
     */
    private fun trackErrorScreenViewed() {
        val account = viewModel.appState.connectionLiveData.value
        val state = viewModel.state
        screenEventManager.trackAccountError(
            account?.connection?.errorCode,
            account?.connection?.status?.string,
            account?.distributionMapping?.status?.string,
            account?.distributionMapping?.errorCode,
            viewModel.getLinkItem().id,
            state.title.resolve(requireContext()),
            state.message.resolve(requireContext()),
        )
    }
}
