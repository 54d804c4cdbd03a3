/*
 * Fills the edit screen's header from EditScreenTexts. The title goes into the subtitle view, and
 * the optional info goes into the message view.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.common.extensions.setUiText

internal class HeaderTextBinder(private val fragment: PayDistributionEditFragment) : Function1<EditScreenTexts, Unit> {

    override fun invoke(texts: EditScreenTexts) {
        fragment.binding.let { binding ->
            binding.subtitleText.setUiText(
                context = fragment.requireContext(),
                value = texts.title
            )

            // When info is null, the message view is left as it is and keeps any text it already
            // shows.
            texts.info?.let { message ->
                binding.messageText.setUiText(
                    context = fragment.requireContext(),
                    value = message
                )
            }
        }
    }
}
