/*
 * Renders a UiState into the entire-allocation fragment as a read-only review. It clears the edit
 * flag, fills the title, info and button text, sets the review header image, and shows the
 * entire-paycheck box with its labels. It then wires the primary button and tracks the screen.
 * Unlike the settings handler, it never reads canSettingsBeEdited.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.view.View
import com.belsaro.BelsaroStringIds
import com.belsaro.DrawableResources
import com.belsaro.common.extensions.resolveText
import com.belsaro.common.extensions.setUiText

/**
 * State renderer for PayDistributionEntireAllocFragment
 */
class EntireAllocStateRenderer(val fragment: PayDistributionEntireAllocFragment) : (UiState) -> Unit {
    override fun invoke(
        state: UiState,
    ) {
        // Forced to false whatever the state holds, so this path always renders the non-editable
        // layout.
        fragment.editedFlag = false
        setUiText(fragment.binding.titleLabel, fragment.requireContext(), state.titleText)

        fragment.binding.subtitleLabel.setText(BelsaroStringIds.reviewSubtitle)
        fragment.binding.noteLabel.setText(BelsaroStringIds.reviewNote)

        setUiText(fragment.binding.infoLabel, fragment.requireContext(), state.infoText)

        fragment.binding.primaryButton.setText(resolveText(fragment.requireContext(), state.ctaButtonText))

        fragment.binding.headerImage.setImageResource(DrawableResources.reviewHeaderImage)

        fragment.binding.entirePaycheckBox.visibility = View.VISIBLE
        fragment.binding.entirePaycheckBoxBackground.visibility = View.VISIBLE

        fragment.binding.entirePaycheckLabel.setText(state.entireAllocText)

        fragment.binding.destinationLabel.setText(state.destinationText)

        // The number label is shown only when a destination number exists; otherwise GONE removes
        // it from the layout.
        if (state.destinationNumber != null) {
            fragment.binding.dstNumLabel.setText(state.destinationNumber)
            fragment.binding.dstNumLabel.visibility = View.VISIBLE
        } else {
            fragment.binding.dstNumLabel.visibility = View.GONE
        }

        // Setup primary button
        fragment.setupPrimaryButton()

        // Track screen view
        fragment.trackScreen()
    }
}
