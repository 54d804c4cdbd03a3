/*
 * Shows the result screen once a pay distribution is set up, either as a full success or as a
 * partial success with a linked error message. onViewCreated sets up the footer and close buttons,
 * observes the global fields LiveData and the review view model state with handlers built around
 * this fragment, and then clears the search. showSuccess fills in the title and logos, then takes
 * one of two branches depending on uiState.partialError: the partial-success boxes with their
 * error text, or the connect-more button. The close button, the footer button and the back handler
 * each end the link through closeLinkWithResult with their own reason, except that in the auth
 * flow the close button pops the main activity back instead.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belsaro.BelsaroMainActivity
import com.belsaro.BelsaroStringIds
import com.belsaro.LayoutIds
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.common.extensions.setUiText
import com.belsaro.common.extensions.showAndApply
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.isAuthFlowRequired
import com.belsaro.ui.utils.FragmentUtils
import com.belsaro.ui.utils.viewBinding

class PayDistributionSuccessFragment :
    BaseFragment(LayoutIds.arg_fragment_pay_distribution_success),
    BackButtonHandlingFragment,
    BelsaroComponent {

    private val binding by viewBinding(
        PayDistributionSuccessBinder,
    )

    /**
     * These lazy values are created from the fragment on first access. SYNCHRONIZED puts a lock
     * around that first creation.
     */
    private val useCases by lazy(LazyThreadSafetyMode.SYNCHRONIZED, UseCaseProvider(this))

    /**
     * NONE skips locking, so the view model must be read for the first time from a single thread,
     * as the lifecycle callbacks here are.
     */
    internal val viewModel: ReviewViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ReviewViewModelProvider(this, FragmentSelfProvider(this)),
    )

    internal val config by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AnalyticsProvider(this))

    private val analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AnalyticsInjector2(this))

    internal val connection by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AccountInjector(this))

    internal val globalState by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AppStateInjector(this))

    // region Loading

    fun showSuccess(
        uiState: PayDistributionSuccessUiState,
    ) {
        with(binding) {
            successTitleTextView.setUiText(requireContext(), uiState.title)
            successSubtitleTextView.visibility = View.GONE
            val icon = uiState.iconResId
            successLogosView.apply {
                // The composition is disposed when the view tree's lifecycle owner is destroyed,
                // not when the view detaches.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    SuccessLogosComposable(this@PayDistributionSuccessFragment, icon)()
                }
            }

            // In the partial-success case, both labels come from the partial error, and this
            // branch does not touch the connect-more button.
            if (uiState.partialError != null) {
                partialSuccessBoxes.visibility = View.VISIBLE
                partialSuccessLabel.setUiText(
                    requireContext(),
                    uiState.partialError.successTitle,
                )
                partialFailureLabel.setUiText(
                    requireContext(),
                    uiState.partialError.failureTitle,
                )

                // Build a clean error line from resources
                val messageB = getString(BelsaroStringIds.stringUpperA)
                // The full message puts the connection-specific text first and messageB second,
                // joined by one space. messageB is also passed on its own to LinkifyTextLambda.
                val messageA = getString(BelsaroStringIds.stringLowerZ, connection.subtitle)
                val msg = listOf(messageA, messageB).joinToString(" ")

                partialErrorText.showAndApply {
                    LinkifyTextLambda(msg, messageB, this@PayDistributionSuccessFragment, uiState)(partialErrorText)
                }
            }

            // Full success only: the button is visible when shouldShowConnectMore holds, otherwise
            // GONE, and tapping it returns to search.
            if (uiState.partialError == null) {
                connectMoreAccountsButton.visibility = if (shouldShowConnectMore()) View.VISIBLE else View.GONE
                connectMoreAccountsButton.text = connection.title
                connectMoreAccountsButton.setOnClickListener { onReturnToSearchClick() }
            }
        }
    }

    /**
     * All three conditions must hold: the connection is available, the auth flow is required, and
     * the token has not expired. isEnabled uses the same check for back handling.
     */
    fun shouldShowConnectMore(): Boolean =
        connection.isAvailable &&
            isAuthFlowRequired(connection) &&
            !globalState.tokenExpired

    private fun setupCloseButton() {
        binding.navigationBar.setCloseButtonClickListener { onCloseClick() }
    }

    private fun setupFooterButton() {
        val accountName = connection.accountLabel
        // Falls back to a string resource when the connection has no account label.
        binding.footerButton.text = accountName ?: this@PayDistributionSuccessFragment.getString(BelsaroStringIds.stringUpperY0)
        binding.footerButton.setOnClickListener { onFooterButtonClick() }
    }

// endregion

    // region Click Handlers

    private fun onCloseClick() {
        // In the auth flow the activity pops back instead of closing the link. The host must be
        // BelsaroMainActivity or the cast throws.
        if (isAuthFlowRequired(connection)) {
            val mainActivity = requireActivity() as BelsaroMainActivity
            mainActivity.popToKnownDestination()
            return
        }
        with(FragmentUtils) { closeLinkWithResult("x") }
    }

    private fun onReturnToSearchClick() {
        // The order is: track the event, request a new link, then dispatch back navigation.
        analytics.analytics.trackEventNoProps(AnalyticsEvent2.RETURN_TO_SEARCH_CLICKED)
        useCases.requestLink()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onFooterButtonClick() {
        with(FragmentUtils) { closeLinkWithResult("footer_button") }
    }

// endregion

    // region Fragment Lifecycle

    override fun onResume() {
        super.onResume()
        // Hides the keyboard each time the screen resumes; it does nothing when there is no view.
        view?.hideKeyboard()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        try {
            super.onViewCreated(view, savedInstanceState)

            setupFooterButton()

            try {
                // The observers are tied to viewLifecycleOwner, so they stop receiving updates
                // when the view is destroyed and do not pile up if the view is recreated.
                globalState.fieldsLiveData.observe(viewLifecycleOwner, PayDistributionSuccessStateHandler(this))
            } catch (e: Exception) {
                captureAndRethrow(e)
            }

            setupCloseButton()

            viewModel.state.observe(viewLifecycleOwner, PartialSuccessStateHandler(this))

            useCases.clearSearch()
        } catch (e: Exception) {
            captureAndRethrow(e)
        }
    }

    // endregion

    // region Back handling

    override fun isEnabled(): Boolean {
        // This call has a side effect. When the connect-more button would be hidden, it closes the
        // link with "x" and returns true. Otherwise it returns false and leaves the link open.
        if (shouldShowConnectMore()) {
            return false
        }
        with(FragmentUtils) { closeLinkWithResult("x") }
        return true
    }

// endregion
}
