/*
 * Sets a text view to the state's primaryRef, resolved with the error fragment's context;
 * requireContext throws if the fragment is detached.
 */
package com.belsaro.ui.features.common.error

import com.belsaro.common.extensions.setUiText
import com.belsaro.ui.components.BelsaroTextView

internal class ShowTextOnVisible(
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
