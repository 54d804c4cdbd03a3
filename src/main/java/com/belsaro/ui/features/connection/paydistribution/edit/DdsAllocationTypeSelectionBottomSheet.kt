/*
 * Shows a bottom sheet where the user chooses to allocate pay distribution by amount or by
 * percent. When the view is created, the screen is logged to analytics. Each option becomes
 * clickable only if the activity-scoped AllocationViewModel's cached suggestion holds a value for
 * that type; otherwise it is dimmed and shows a not-supported message naming the company currency.
 * Picking an option stores the type in the shared view model, refreshes it, sends an analytics
 * event and dismisses the sheet, and dismissal also runs the global dismiss callback.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belsaro.R
import com.belsaro.analytics.AnalyticsEventTracker
import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.analytics.events.AnalyticsEvent
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.databinding.ArgDdsAllocationTypeSelectionBottomSheetBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.bottomsheet.BaseBottomSheetFragment
import com.belsaro.ui.features.connection.paydistribution.AllocationViewModel
import com.belsaro.ui.global.GlobalState
import com.belsaro.ui.utils.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class DdsAllocationTypeSelectionBottomSheet : BaseBottomSheetFragment(), BelsaroComponent {
    private val binding: ArgDdsAllocationTypeSelectionBottomSheetBinding by viewBinding(ArgDdsAllocationTypeSelectionBottomSheetBinding::bind)
    /**
     * Scoped to the host activity, so the type chosen here is visible to the screen that opened
     * the sheet after it closes.
     */
    private val allocationViewModel by activityViewModel<AllocationViewModel>()
    private val analyticsViewModel by inject<AnalyticsTracker>()
    private val analyticsTracker by inject<AnalyticsEventTracker>()
    private val globalViewModel by inject<GlobalState>()
    /**
     * Read once on first use; it is null when the global state or its company info is absent, and
     * that null is what the not-supported message is formatted with.
     */
    private val currencyName by lazy { globalViewModel.uiState.value?.companyInfo?.currencyCode }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.arg_dds_allocation_type_selection_bottom_sheet, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The safe call means nothing runs when no dismiss callback is registered.
        globalViewModel.callbacks.onBottomSheetDismissed?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsViewModel.tracker.trackScreen(AnalyticsEvent.ALLOCATION_TYPE_SELECTION, emptyMap())
        analyticsViewModel.logger.log("allocation type selection - opened")

        // close button (x)
        binding.closeButton.setOnClickListener { onCloseClicked(it) }

        // The two options are bound independently, so both, one or neither may be selectable.
        bindAmountOption()
        bindPercentOption()
    }

    private fun bindAmountOption() = binding.apply {
        val suggestedPd = allocationViewModel.cachedSuggestedPd
        // A null dollar amount means this option gets no click listener, so tapping the card does
        // nothing; its icon and title are shown at half opacity.
        if (suggestedPd.dollarAmount != null) {
            dollarCard.setOnClickListener { onAmountOptionClicked(it) }
        } else {
            dollarArrow.visibility = View.GONE
            dollarNotSupportedTitle.visibility = View.VISIBLE
            dollarNotSupportedTitle.text = getString(R.string.arg_dds_allocation_type_not_supported, currencyName)
            dollarIcon.alpha = 0.5f
            dollarTitle.alpha = 0.5f
        }
    }

    private fun bindPercentOption() = binding.apply {
        val suggestedPd = allocationViewModel.cachedSuggestedPd

        // Same rule as the amount option: a null percent amount leaves the card without a listener
        // and dimmed.
        if (suggestedPd.percentAmount != null) {
            percentCard.setOnClickListener { onPercentOptionClicked(it) }
        } else {
            percentArrow.visibility = View.GONE
            percentNotSupportedTitle.visibility = View.VISIBLE
            percentNotSupportedTitle.text = getString(R.string.arg_dds_allocation_type_not_supported, currencyName)
            percentIcon.alpha = 0.5f
            percentTitle.alpha = 0.5f
        }
    }

    private fun onAmountOptionClicked(view: View) {
        val selectedType = AllocationViewModel.AllocationType.AMOUNT
        allocationViewModel.selectedAllocationType.value = selectedType
        // The new type is written to the shared view model before refreshState is called.
        allocationViewModel.refreshState()
        analyticsTracker.tracker.trackEvent(
            AnalyticsEvent2.ALLOCATION_TYPE_SELECTED,
            mapOf("allocationType" to "amount")
        )
        dismiss()
    }

    private fun onPercentOptionClicked(view: View) {
        val selectedType = AllocationViewModel.AllocationType.PERCENT
        allocationViewModel.selectedAllocationType.value = selectedType
        allocationViewModel.refreshState()
        analyticsTracker.tracker.trackEvent(
            AnalyticsEvent2.ALLOCATION_TYPE_SELECTED,
            mapOf(
                "allocationType" to if (selectedType == AllocationViewModel.AllocationType.AMOUNT) "amount" else "percent"
            )
        )
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        // Closes without writing a type, so the view model keeps whatever selection it already
        // had.
        dismiss()
    }
}
