/*
 * Calls getUser with the client's auth header and returns its result as is.
 */
package com.belsaro.data.network

internal class FetchUserLinks(private val repository: LinkClient) {
    suspend operator fun invoke() = repository.linkService.getUser(repository.authHeader)
}
