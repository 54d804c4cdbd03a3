/*
 * Renders a UiState into the entire-allocation fragment and chooses between an editable box and a
 * read-only summary using canSettingsBeEdited. The title, subtitle, note and button text are set
 * first. In the editable case the fragment fills its own box; otherwise this handler shows the
 * summary views and wires the primary button. The screen is tracked at the end of every call.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.view.View
import com.belsaro.BelsaroStringIds
import com.belsaro.common.extensions.resolveText
import com.belsaro.common.extensions.setUiText

/**
 * State handler for PayDistributionEntireAllocFragment
 */
class AllocationTypeStateHandler(val fragment: PayDistributionEntireAllocFragment) : (UiState) -> Unit {
    override fun invoke(
        state: UiState,
    ) {
        // Copied onto the fragment before any views change, so fragment code reading editedFlag
        // sees this state's value.
        fragment.editedFlag = state.canSettingsBeEdited

        setUiText(fragment.binding.titleLabel, fragment.requireContext(), state.titleText)

        fragment.binding.subtitleLabel.setText(BelsaroStringIds.settingsSubtitle)
        fragment.binding.noteLabel.setText(BelsaroStringIds.settingsNote)

        fragment.binding.primaryButton.setText(resolveText(fragment.requireContext(), state.ctaButtonText))

        if (state.canSettingsBeEdited) {
            // The editable path does not call setupPrimaryButton here; populateEditableBox
            // receives the state instead.
            fragment.populateEditableBox(state)
        } else {
            fragment.binding.entirePaycheckBox.visibility = View.VISIBLE
            fragment.binding.entirePaycheckBoxBackground.visibility = View.VISIBLE

            fragment.binding.entirePaycheckLabel.setText(state.entireAllocText)

            fragment.binding.destinationLabel.setText(state.destinationText)

            // A null destinationNumber hides the label with GONE, so the label takes no layout
            // space.
            if (state.destinationNumber != null) {
                fragment.binding.dstNumLabel.setText(state.destinationNumber)
                fragment.binding.dstNumLabel.visibility = View.VISIBLE
            } else {
                fragment.binding.dstNumLabel.visibility = View.GONE
            }

            fragment.setupPrimaryButton()
        }

        // Track screen view
        fragment.trackScreen()
    }
}
