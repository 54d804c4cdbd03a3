package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.annotation.ColorRes
import com.belsaro.ui.global.models.UiString

/**
 * Objects representing items of card info to display.
 *
 * @property id A unique identifier for the card.
 * @property name The name of the card.
 * @property isClient Whether the card is a client card.
 * @property isNew Whether the card is new.
 * @property attribute The attribute text.
 * @property textColorRes The text color resource.
 * @property optionButtonAction The action associated with the option button.
 */
internal data class CardItem(
    val id: String,
    val name: String,
    val isClient: Boolean,
    val isNew: Boolean,
    val attribute: UiString,
    @ColorRes val textColorRes: Int,
    val optionButtonAction: AllocationEditAction?
)
