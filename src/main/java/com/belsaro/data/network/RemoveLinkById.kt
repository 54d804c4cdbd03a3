/*
 * Calls deleteAccount with the auth header and link id, then passes the response to
 * throwIfNotSuccessful.
 */
package com.belsaro.data.network

internal class RemoveLinkById(private val repository: LinkClient, private val linkId: String) {
    suspend operator fun invoke() {
        repository.linkService.deleteAccount(
            repository.authHeader,
            linkId
        ).throwIfNotSuccessful()
    }
}
