/*
 * Sets a text view's text to the item's note using the holder's context. The note must be non-null
 * or the call throws.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.common.extensions.setUiText
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.features.connection.paydistribution.models.DetailsUi

internal class TextBinder(
    private val holder: PayDistributionItemViewHolder,
    private val item: DetailsUi,
) : (BelsaroTextView) -> Unit {
    override fun invoke(textView: BelsaroTextView) {
        textView.setUiText(holder.itemView.context, item.note!!)
    }
}
