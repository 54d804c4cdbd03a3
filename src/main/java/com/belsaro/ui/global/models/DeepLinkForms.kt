/*
 * A SearchEvent pairing a partner and accounts with non-null link item and form template ids.
 */
package com.belsaro.ui.global.models

import com.belsaro.ui.features.search.AccountItem

data class DeepLinkForms(
    val partner: AccountItem,
    val accounts: List<*>,
    val linkItemId: String,
    val formTemplateId: String,
) : SearchEvent()
