/*
 * Hosts the MFA code screen in a ComposeView and decides where the flow goes when the screen is
 * closed or completed. The screen reports back and next through callbacks. Back either pops to the
 * root destination or closes the link flow. Next hides the keyboard and forwards to the pay
 * distribution review or to the connecting screen. The view model comes from Koin scoped to this
 * fragment, and the session is injected.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import com.belsaro.BelsaroMainActivity
import com.belsaro.BelsaroViewIds
import com.belsaro.LinkSession
import com.belsaro.analytics.data.LoginFlowPage
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.di.KoinAware
import com.belsaro.ui.navigateSlideForward
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.connection.connecting.AuthenticationState
import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionEntireAllocProgress
import com.belsaro.ui.utils.FragmentUtils.closeLinkWithResult
import com.belsaro.ui.utils.isAuthFlowRequired
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

internal class LinkItemMfaFragment : BaseFragment(), KoinAware {

    override fun isNotLinkItemLoginFragment() = false

    private val viewModel by viewModel<MfaViewModel>()
    private val sessionState by inject<LinkSession>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed, so it follows the
        // fragment's view rather than the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            LinkItemMfaScreen(
                viewModel = viewModel,
                onBack = this@LinkItemMfaFragment::navigateBack,
                onNext = {
                    try {
                        navigateToNextStep()
                    } catch (e: Exception) {
                        // Any exception thrown while navigating is reported to Sentry, then
                        // rethrown.
                        captureAndRethrow(e)
                    }
                },
            )
        }
    }

    private fun navigateBack() {
        // When the session requires the auth flow, back returns to the main activity's root
        // destination; otherwise the whole link flow closes with a result. The cast throws if the
        // host activity is of another type.
        if (isAuthFlowRequired(sessionState)) {
            (requireActivity() as BelsaroMainActivity).popToRootDestination()
        } else {
            closeLinkWithResult("x")
        }
    }

    private fun navigateToNextStep() {
        // Hidden before navigating, so the keyboard opened for the code field does not stay up
        // over the next screen.
        view?.hideKeyboard()

        viewModel.run {
            // Missing arguments or a missing key give null. On API 33 and up the typed overload is
            // used; below it the deprecated one with a safe cast is used, so a value of another
            // type also gives null.
            val progress = arguments?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getSerializable("PayDistributionEntireAllocProgress", PayDistributionEntireAllocProgress::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable("PayDistributionEntireAllocProgress") as? PayDistributionEntireAllocProgress
                }
            }

            // Progress is carried forward only for a DDS context whose account has an entire
            // suggested allocation (the review screen's case); otherwise it is dropped.
            val entireAllocProgress: PayDistributionEntireAllocProgress? = if (mfaData.context == LoginFlowPage.DDS && account.hasSuggestedAllocations()) {
                progress
            } else {
                null
            }

            // For example, a DDS context with suggested allocations and a progress argument leads
            // to the review screen under the same key. Any other case leads to the connecting
            // screen with the authentication config.
            if (entireAllocProgress != null) {
                navigateSlideForward(
                    BelsaroViewIds.payDistributionReviewFragment,
                    bundleOf("PayDistributionEntireAllocProgress" to entireAllocProgress),
                )
            } else {
                navigateSlideForward(
                    BelsaroViewIds.linkItemConnectingFragment,
                    bundleOf("LinkItemConnectingConfig" to AuthenticationState.INSTANCE),
                )
            }
        }
    }
}
