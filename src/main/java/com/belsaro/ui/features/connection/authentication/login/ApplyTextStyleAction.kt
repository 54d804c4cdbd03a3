/*
 * Styles a BelsaroTextView from a TypeIndicationViewModel. The text, text colour and chip
 * background all come from the style and are resolved against the fragment's context.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.core.content.ContextCompat
import com.belsaro.common.extensions.setUiText
import com.belsaro.ui.components.BelsaroTextView

internal class ApplyTextStyleAction(
    private val fragment: LinkItemLoginFragment,
    private val style: TypeIndicationViewModel,
) : (BelsaroTextView) -> Unit {

    /**
     * Each requireContext call throws IllegalStateException if the fragment is not attached, so
     * this must run only while it is attached.
     */
    override fun invoke(view: BelsaroTextView) {
        view.setUiText(fragment.requireContext(), style.text)
        view.setTextColor(ContextCompat.getColor(fragment.requireContext(), style.textColor))
        view.setBackground(ContextCompat.getDrawable(fragment.requireContext(), style.chipBackground))
    }
}
