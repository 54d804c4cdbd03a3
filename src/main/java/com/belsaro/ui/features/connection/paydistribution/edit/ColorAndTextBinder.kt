/*
 * Styles a row's subtitle text view from a DetailsUi item. The subtitle pair's second value is a
 * color resource, and its first is text resolved against the row's context.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.core.content.ContextCompat
import com.belsaro.common.extensions.resolveText
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.features.connection.paydistribution.models.DetailsUi

internal class ColorAndTextBinder(
    private val holder: PayDistributionItemViewHolder,
    private val item: DetailsUi
) : Function1<BelsaroTextView, Unit> {

    override fun invoke(view: BelsaroTextView) {
        // Both reads assert that the subtitle is non-null, so the binder throws for items that
        // have none.
        view.setTextColor(
            ContextCompat.getColor(holder.itemView.context, item.subtitle!!.second)
        )
        view.setText(holder.itemView.context.resolveText(item.subtitle!!.first))
    }
}
