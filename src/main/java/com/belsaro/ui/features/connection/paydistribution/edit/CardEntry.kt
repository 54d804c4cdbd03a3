/*
 * Wraps one CardItem as an edit list entry, compared by that value.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

internal data class CardEntry(
    val value: CardItem
) : EditActionBase(), EditListItem
