/*
 * Holds the alternate item's button label together with that item and its matching account, if
 * any.
 */
package com.belsaro.ui.features.search.linkitemdisabled

import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.ui.features.search.AccountItem
import com.belsaro.ui.global.models.UiString

internal data class AlternateLinkItemConfig(val buttonTitle: UiString, val linkItemAndAccount: Pair<AccountItem, AccountResponse?>)
