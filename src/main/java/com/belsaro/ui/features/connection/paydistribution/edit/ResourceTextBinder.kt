/*
 * Sets a text view to an item's badge string resource; the non-null assertion throws if the item
 * has no badge resource id.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.features.connection.paydistribution.models.DetailsUi

class ResourceTextBinder(private val item: DetailsUi) : Function1<BelsaroTextView, Unit> {

    override fun invoke(view: BelsaroTextView) {
        view.setText(item.badgeTextResId!!)
    }
}
