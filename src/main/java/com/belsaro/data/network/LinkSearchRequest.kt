/*
 * Fetches given link items by ID, hidden ones included.
 */
package com.belsaro.data.network

internal class LinkSearchRequest(val session: LinkClient, val linkItemIds: List<String>) {
    /**
     * An empty ID list is sent as an empty string, not null.
     */
    suspend fun execute() = session.linkService.getSearchLinkItemsList(
        token = session.authHeader,
        ids = linkItemIds.joinToString(","),
        supportsDds = null,
        ddsConfig = session.appState.getSessionToken(),
        includeHidden = true
    )
}
