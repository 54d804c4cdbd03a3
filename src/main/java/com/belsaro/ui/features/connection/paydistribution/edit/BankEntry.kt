package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem

/**
 * Edit list entry for a bank.
 *
 * @property value The [PayDistributionEditItem] held by this entry.
 */
internal data class BankEntry(val value: PayDistributionEditItem) : EditActionBase(), EditListItem
