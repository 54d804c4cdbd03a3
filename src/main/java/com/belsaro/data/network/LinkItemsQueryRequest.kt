package com.belsaro.data.network

class LinkItemsQueryRequest(
    val linkIds: List<*>?,
    val query: String?,
    val session: LinkClient,
    val useTokenDefaults: Boolean,
    val pageSize: Int,
    val sortOrder: String?,
    val isActive: Boolean?,
    val categories: List<String>?,
    val withLinkDetails: Boolean,
    val withStats: Boolean,
    val withOwner: Boolean,
    val withComments: Boolean
) {
    /**
     * With useTokenDefaults, excludeItems, includeKinds and includeMappingStatus are all null.
     * Otherwise empty lists become null. Explicit categories replace the stored includeKinds even
     * when empty. A blank sort becomes null.
     */
    suspend fun execute() = session.linkService.getSearchLinkItemsList(
        authorization = session.getAuthHeader(),
        // ids are only sent when there is no search query
        ids = if (!linkIds.isNullOrEmpty() && query.isNullOrBlank()) linkIds.joinToString(",") else null,
        excludeItems = if (!useTokenDefaults) session.appState.store.linkItemsConfig?.body?.excludeLinkItems.orEmpty()
            .joinToString(",").ifEmpty { null } else null,
        pageSize = pageSize,
        query = query,
        sort = sortOrder?.takeIf { it.isNotBlank() },
        mapped = isActive,
        excludeMappedItems = session.appState.getExcludeMappedItems(),
        includeKinds = if (!useTokenDefaults) (categories ?: session.appState.store.linkItemsConfig?.body?.includeKinds.orEmpty())
            .joinToString(",").ifEmpty { null } else null,
        includeMappingStatus = if (!useTokenDefaults) session.appState.store.linkItemsConfig?.body?.includeMappingStatus.orEmpty()
            .joinToString(",").ifEmpty { null } else null,
        includeLinkDetails = withLinkDetails,
        includeStats = withStats,
        includeOwner = withOwner,
        includeComments = withComments
    )
}
