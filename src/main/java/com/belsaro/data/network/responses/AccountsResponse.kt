/*
 * Wraps the list of accounts parsed from JSON; the list may be null.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class AccountsResponse(@SerializedName("results") val results: List<AccountResponse>?)
