/*
 * Lets the user pick a percent or an amount pay distribution, logging the choice and moving to the
 * allocation edit destination with it in the arguments. onCreate requires the session's suggested
 * mapping and seeds the view model's title state. Then onViewCreated wires the close button, two
 * Compose areas, the title observer and the two choice buttons.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import com.belsaro.BelsaroStringIds
import com.belsaro.BelsaroViewIds
import com.belsaro.LayoutIds
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.databinding.ButtonPairBinding
import com.belsaro.di.KoinAware
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.navigateSlideForward
import com.belsaro.ui.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * This screen allows a user to select from an `amount` or `percent` based pay distribution
 */
class PayDistributionAllocationTypeSelectionFragment :
    BaseFragment(LayoutIds.argFragmentPayAllocationTypeSelection), KoinAware {

    internal val binding: ButtonPairBinding by viewBinding(PayAllocationTypeSelectionBinder)
    internal val viewModel: PayDistributionViewModel by viewModel()
    /**
     * Both are fetched from Koin on first use rather than at construction.
     */
    internal val analytics by lazy { getKoin().get<LinkEventTracker>() }
    internal val sessionStore by lazy { getKoin().get<AppState>() }

    /**
     * Close/<back> button.
     */
    private fun bindCloseButton() {
        binding.navigationBar.setCloseButtonClickListener(::onBackClick)
    }

    private fun onBackClick(view: View) {
        // Routes the close button through the activity's back dispatcher, so it behaves like a
        // system back press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val suggestedAllocations = sessionStore.connectionLiveData.value?.distributionMapping?.suggested
        // Throws IllegalStateException when the connection, its mapping or the suggested
        // allocations are absent, so the screen cannot open without them; the value is not used
        // further here.
        checkNotNull(suggestedAllocations) {
            "Account's `dds.suggested` is required for `PayDistributionAllocationTypeSelectionFragment`"
        }
        // This is set in onCreate so the value is already present when onViewCreated starts
        // observing, because LiveData hands its latest value to a new observer.
        viewModel.uiStateLiveData.value = TitleUiState(
            titleText = Resource(BelsaroStringIds.allocationTypeSelectionTitle, listOf(viewModel.config.subtitle)),
        )
    }

    override fun onResume() {
        super.onResume()
        view?.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindCloseButton()

        binding.composeTop.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which ties it
            // to the fragment's view rather than to the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AllocationTypeLogosComposable(this@PayDistributionAllocationTypeSelectionFragment)()
            }
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed and avoids
        // stacking observers when the view is recreated.
        viewModel.uiStateLiveData.observe(viewLifecycleOwner, TitleLabelBinder(this))

        // The primary button chooses percent and the secondary button chooses amount.
        binding.primaryButton.setOnClickListener { onPercentTypeClick(it) }
        binding.secondaryButton.setOnClickListener { onAmountTypeClick(it) }

        binding.composeBottom.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AllocationTypeContentLambda(this@PayDistributionAllocationTypeSelectionFragment)()
            }
        }
    }

    private fun onPercentTypeClick(v: View) {
        analytics.analytics.trackEvent(
            AnalyticsEvent2.ALLOCATION_TYPE_SELECTED,
            mapOf("allocationType" to "percent"),
        )
        // isAmount carries the choice, and fromTypeSelection marks that the edit screen was
        // reached from here. The amount handler differs only in isAmount being true and in the
        // event value.
        navigateSlideForward(
            BelsaroViewIds.allocationEditDestination,
            bundleOf(
                "isAmount" to false,
                "fromTypeSelection" to true,
            ),
        )
    }

    private fun onAmountTypeClick(v: View) {
        analytics.analytics.trackEvent(
            AnalyticsEvent2.ALLOCATION_TYPE_SELECTED,
            mapOf("allocationType" to "amount"),
        )
        navigateSlideForward(
            BelsaroViewIds.allocationEditDestination,
            bundleOf(
                "isAmount" to true,
                "fromTypeSelection" to true,
            ),
        )
    }
}
