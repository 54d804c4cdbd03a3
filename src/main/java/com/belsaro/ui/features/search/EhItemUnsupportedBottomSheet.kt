/*
 * Shows a bottom sheet saying an item can't be handled. It holds a title and partner header built
 * from the company info in global state, a fixed body text, an icon, and a button that closes the
 * sheet. The issue type comes from the fragment arguments, and the company info from shared state;
 * both are read lazily on first use in onViewCreated. After the views are filled, an analytics
 * event named by the issue type's code is sent, and each dismissal fires the optional callback
 * held in global state.
 */
package com.belsaro.ui.features.search

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belsaro.AppStrings
import com.belsaro.DrawableIds
import com.belsaro.LayoutIds
import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.common.extensions.resolveText
import com.belsaro.common.extensions.setTextResource
import com.belsaro.data.network.responses.AuthResponses.CompanyInfo
import com.belsaro.databinding.ArgItemIssueSheetLayoutBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.PartnerHeaderModel
import com.belsaro.ui.components.bottomsheet.BaseBottomSheetFragment
import com.belsaro.ui.global.GlobalState
import com.belsaro.ui.global.models.TextResource
import com.belsaro.ui.model.ItemIssueType
import com.belsaro.ui.utils.viewBinding
import org.koin.android.ext.android.inject

class EhItemUnsupportedBottomSheet : BaseBottomSheetFragment(), BelsaroComponent {
    private val binding by viewBinding(ArgItemIssueSheetLayoutBinding::bind)
    private val analytics by inject<AnalyticsTracker>()
    private val state by inject<GlobalState>()
    /**
     * Throws if the fragment has no arguments bundle, or if the value under this key is missing or
     * not an ItemIssueType.
     */
    private val issueType: ItemIssueType by lazy {
        val bundle = requireArguments()
        // The typed getSerializable overload is only available from API 33
        val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("EhItemUnsupportedBottomSheet::issueType", ItemIssueType::class.java)
        } else {
            bundle.getSerializable("EhItemUnsupportedBottomSheet::issueType") as? ItemIssueType
        }
        checkNotNull(value)
    }
    /**
     * Resolved once, on first access; throws if the UI state or its companyInfo is null at that
     * moment, so company info must be loaded before the sheet is shown.
     */
    private val linkItem: CompanyInfo by lazy {
        state.uiState.value?.companyInfo ?: error("Link items is required for `LinkItemRedirectFragment`")
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.argItemIssueSheetLayout, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback is optional, so a null value means nothing runs. It fires on every
        // dismissal, including the one from the action button.
        state.sheetCallbacks.onUnsupportedDismissed?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before tracking, so a missing company info throws before any event is sent.
        populateViews()

        // The message is the same body text shown in bodyLabel, resolved with no format arguments.
        analytics.trackEvent(
            eventName = issueType.code,
            message = requireContext().resolveText(
                TextResource.Formatted(AppStrings.unsupportedItemText, emptyList())
            ),
            null
        )
    }

    private fun populateViews() {
        binding.titleLabel.setTextResource(
            context = requireContext(),
            value = TextResource.Formatted(
                value = AppStrings.linkItemTitle,
                args = listOf(linkItem.name)
            ),
        )

        binding.bodyLabel.text = requireContext()
            .resolveText(TextResource.Formatted(AppStrings.unsupportedItemText, emptyList()))

        binding.partnerHeader.bind(
            PartnerHeaderModel(
                logoUrl = linkItem.logoUrl,
                itemName = linkItem.name,
            )
        )

        binding.iconView.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                DrawableIds.iconNotSupported,
            )
        )

        binding.actionButton.apply {
            text = getString(AppStrings.returnToSearchCta)
            // Dismissing here goes through onDismiss, so the global dismiss callback also runs.
            setOnClickListener(::onCloseClick)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

}
