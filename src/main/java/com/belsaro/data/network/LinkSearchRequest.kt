package com.belsaro.data.network

class LinkSearchRequest(val session: LinkClient, val linkItemIds: List<Long>) {
    /**
     * mapped is always null and details always requested; an empty list sends an empty ids string.
     */
    suspend fun execute() = session.linkService.getSearchLinkItemsList(
        authorization = session.getAuthHeader(),
        ids = linkItemIds.joinToString(","),
        mapped = null,
        excludeMappedItems = session.appState.getExcludeMappedItems(),
        includeLinkDetails = true
    )
}
