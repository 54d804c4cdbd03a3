/*
 * Calls submitUserDocumentsConsent with the auth header and passes the response to
 * throwIfNotSuccessful.
 */
package com.belsaro.data.network

internal class FetchAndHandleLinks(private val repository: LinkClient) {
    suspend operator fun invoke() {
        repository.linkService.submitUserDocumentsConsent(repository.authHeader).throwIfNotSuccessful()
    }
}
