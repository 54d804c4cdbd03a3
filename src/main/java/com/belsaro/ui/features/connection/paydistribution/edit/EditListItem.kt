package com.belsaro.ui.features.connection.paydistribution.edit

/**
 * The kinds of rows of the edit list: bank entries, card entries and section headers.
 */
internal sealed interface EditListItem
