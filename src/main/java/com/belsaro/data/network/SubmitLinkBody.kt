/*
 * Sends the body to createAccount with the auth header and returns the result without a success
 * check.
 */
package com.belsaro.data.network

import com.belsaro.data.network.requests.AccountRequest

internal class SubmitLinkBody(private val repository: LinkClient, private val body: AccountRequest) {
    suspend operator fun invoke() =  repository.linkService.createAccount(
        repository.authHeader,
        body
    )
}
