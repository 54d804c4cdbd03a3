/*
 * Renders a TitleUiState's text into the fragment's titleText view with setUiText. requireContext
 * throws if the fragment is not attached.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.common.extensions.setUiText

internal class TitleLabelBinder(
    private val fragment: PayDistributionAllocationTypeSelectionFragment,
) : Function1<TitleUiState, Unit> {

    override fun invoke(uiState: TitleUiState) {
        val titleLabel = fragment.binding.titleText
        val context = fragment.requireContext()
        titleLabel.setUiText(context, uiState.titleText)
    }
}
