/*
 * A SearchEvent carrying a partner, its untyped accounts list, and flags for opening the profile
 * or search as root.
 */
package com.belsaro.ui.global.models

import com.belsaro.ui.features.search.AccountItem

data class DeepLinkDefaultStatus(
    val partner: AccountItem,
    val accounts: List<*>,
    val openProfile: Boolean,
    val openSearchAsRoot: Boolean,
) : SearchEvent()
