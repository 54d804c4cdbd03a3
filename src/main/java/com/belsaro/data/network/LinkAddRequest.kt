/*
 * Wraps one authenticated getFormTemplate call on the session's link service, passing link ID and
 * name.
 */
package com.belsaro.data.network

internal class LinkAddRequest(private val session: LinkClient, private val linkId: String, private val linkName: String) {
    suspend fun execute() = session.linkService.getFormTemplate(session.authHeader, this.linkId, this.linkName)
}
