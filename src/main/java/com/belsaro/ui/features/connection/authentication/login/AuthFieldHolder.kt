/*
 * Bundles a field key, its auth field config from the list response, and an optional message that
 * is null when none is set.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.global.models.UiString

data class AuthFieldHolder(
    val key: String,
    val config: ListResponse.DataPartner.AuthField,
    val message: UiString?,
)
