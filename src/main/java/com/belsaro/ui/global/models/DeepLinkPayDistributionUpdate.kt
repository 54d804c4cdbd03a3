/*
 * A SearchEvent carrying a partner, its untyped accounts list, and one non-null account id.
 */
package com.belsaro.ui.global.models

import com.belsaro.ui.features.search.AccountItem

data class DeepLinkPayDistributionUpdate(
    val partner: AccountItem,
    val accounts: List<*>,
    val accountId: String,
) : SearchEvent()
