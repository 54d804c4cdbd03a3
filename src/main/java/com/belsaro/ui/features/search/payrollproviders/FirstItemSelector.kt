package com.belsaro.ui.features.search.payrollproviders

import com.belsaro.ui.features.search.AccountItem

/** Key of a row: the id of the data partner of its first item. */
internal object FirstItemSelector : (List<AccountItem>) -> String {
    /**
     * An empty row throws, and rows led by the same data partner get the same key.
     */
    override fun invoke(row: List<AccountItem>) = row[0].dataPartner.id
}
