/*
 * Builds one getSearchLinkItemsList call from caller filters and, unless token defaults are used,
 * from the account's stored exclude, kind and mapping-status lists.
 */
package com.belsaro.data.network

internal class LinkItemsQueryRequest(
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
     * With useTokenDefaults true, excludeIds, kinds and mappingStatuses are all null; otherwise
     * each is comma-joined and sent as null when empty. Caller categories replace the account's
     * includeKinds: categories ["a","b"] give kinds "a,b", while null categories with no
     * includeKinds give null. A blank sortOrder is dropped.
     */
    suspend fun execute() = session.linkService.getSearchLinkItemsList(
        token = session.authHeader,
        // ids are only sent when there is no search query
        ids = if (!linkIds.isNullOrEmpty() && query.isNullOrBlank()) linkIds.joinToString(",") else null,
        excludeIds = if (!useTokenDefaults) session.appState.accountResponse?.body?.excludeLinkItems.orEmpty()
            .joinToString(",").ifEmpty { null } else null,
        limit = pageSize,
        searchString = query,
        grouping = sortOrder?.takeIf { it.isNotBlank() },
        supportsDds = isActive,
        ddsConfig = session.appState.getSessionToken(),
        kinds = if (!useTokenDefaults) (categories ?: session.appState.accountResponse?.body?.includeKinds.orEmpty())
            .joinToString(",").ifEmpty { null } else null,
        mappingStatuses = if (!useTokenDefaults) session.appState.accountResponse?.body?.includeMappingStatus.orEmpty()
            .joinToString(",").ifEmpty { null } else null,
        includeHidden = withLinkDetails,
        includeMissingIntegration = withStats,
        onlyNotGrouping = withOwner,
        includeGroupingOnlyLinkItems = withComments
    )
}
