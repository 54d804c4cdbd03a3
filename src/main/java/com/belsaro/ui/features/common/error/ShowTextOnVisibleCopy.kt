/*
 * Behaves exactly like ShowTextOnVisible: it writes the state's primaryRef into the text view
 * using the error fragment's context, which must be attached.
 */
package com.belsaro.ui.features.common.error

import com.belsaro.common.extensions.setUiText
import com.belsaro.ui.components.BelsaroTextView

internal class ShowTextOnVisibleCopy(
    private val fragment: ErrorFragment,
    private val state: ErrorState,
) : (BelsaroTextView) -> Unit {
    override fun invoke(textView: BelsaroTextView) {
        textView.setUiText(
            fragment.requireContext(),
            state.primaryRef,
        )
    }
}
