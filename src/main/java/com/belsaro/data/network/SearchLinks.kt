/*
 * Calls updateAccount with the search term first, then the auth header and filter, and returns the
 * result without a success check.
 */
package com.belsaro.data.network

import com.belsaro.data.network.requests.AccountRequest

internal class SearchLinks(private val repository: LinkClient, private val searchTerm: String, private val filter: AccountRequest) {
    suspend operator fun invoke() = repository.linkService.updateAccount(
        searchTerm,
        repository.authHeader,
        filter
    )
}
