package com.belsaro.ui.features.connection.paydistribution.edit

/**
 * A tap on a card row's option: what the option does to the card, and which card it is.
 */
internal data class CardActionContext(
    val cardAction: AllocationEditAction,
    val cardId: String,
    val cardName: String,
)
