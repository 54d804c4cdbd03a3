/*
 * Sends an authenticated getCustomization call for one link ID.
 */
package com.belsaro.data.network

internal class LinkFetchRequest(val session: LinkClient, val linkId: String) {
    suspend fun execute() = session.linkService.getCustomization(session.authHeader, this.linkId)
}
