/*
 * Reacts to focus changes on the edit screen's input. It stores the focus on the fragment, sets
 * the vertical padding of the title text and then starts the text-info animation.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.DimenResources

internal class ErrorPaddingListener(
    private val fragment: PayDistributionEditFragment
) : Function1<Boolean, Unit> {

    override fun invoke(isFocused: Boolean) {
        // The flag is stored first because both padding choices below read it back from the
        // fragment.
        fragment.isInputFocused = isFocused
        fragment.binding.let { binding ->
            val errorHolder = binding.titleText
            // When focused, one dimension is used for both top and bottom; when unfocused,
            // separate top and bottom dimensions are used. Each value is truncated to whole
            // pixels.
            val errorPaddingStart = if (fragment.isInputFocused) {
                fragment.resources.getDimension(DimenResources.errorPaddingFocused)
            } else {
                fragment.resources.getDimension(DimenResources.errorPaddingTop)
            }.toInt()
            val errorPaddingEnd = if (fragment.isInputFocused) {
                fragment.resources.getDimension(DimenResources.errorPaddingFocused)
            } else {
                fragment.resources.getDimension(DimenResources.errorPaddingBottom)
            }.toInt()

            // Only the vertical padding changes; left and right padding are kept.
            errorHolder.setPadding(
                errorHolder.paddingLeft,
                errorPaddingStart,
                errorHolder.paddingRight,
                errorPaddingEnd
            )
        }
        fragment.animateTextInfo(150L)
    }
}
