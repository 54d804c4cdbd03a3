/*
 * Immutable pairing of an account response with its ModelBase status.
 */
package com.belsaro.ui.features.common

import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.ui.model.ModelBase

internal data class ChangeResult(val account: AccountResponse, val status: ModelBase)
