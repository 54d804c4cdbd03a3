/*
 * Sets a fixed error string on a text view, resolving the UiString with the context of the
 * holder's item view.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.common.extensions.setUiText
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.global.models.UiString
import kotlin.jvm.internal.Lambda

internal class ErrorTextBinder(
    private val holder: PayDistributionItemViewHolder,
    private val error: UiString
) : Lambda<Unit>(1), (BelsaroTextView) -> Unit {

    override fun invoke(p1: BelsaroTextView) {
        p1.setUiText(holder.itemView.context, error)
    }
}
