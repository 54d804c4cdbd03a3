/*
 * Sends an authenticated getUserForms call for one link ID.
 */
package com.belsaro.data.network

internal class LinkRemoveRequest(private val session: LinkClient, private val linkId: String) {
    suspend fun execute() = session.linkService.getUserForms(session.authHeader, this.linkId)
}
