/*
 * Fetches one page of identities with the session's auth header.
 */
package com.belsaro.data.network

internal class LinkPageRequest(val session: LinkClient, val pageNumber: Int) {
    suspend fun execute() = session.linkService.getIdentities(session.authHeader, this.pageNumber)
}
