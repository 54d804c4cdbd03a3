package com.belsaro.data.network

class LinkFilterRequest(val session: LinkClient, val includeAll: Boolean,
                        val isPublic: Boolean?, val tagNames: List<String>, val categoryNames: List<String>,
                        val ownerNames: List<String>) {
    /**
     * excludeItems becomes null when the config lists none, but the three name lists are always
     * sent, empty ones as empty strings.
     */
    suspend fun execute() = session.linkService.getFilteredLinkItems(
        authorization = session.getAuthHeader(),
        excludeItems = session.appState.store.linkItemsConfig?.body?.excludeLinkItems.orEmpty().joinToString(",")
            .ifEmpty { null },
        linkPublic = includeAll,
        isPublic = isPublic,
        excludeMappedItems = session.appState.getExcludeMappedItems(),
        tagNames = tagNames.joinToString(","),
        categoryNames = categoryNames.joinToString(","),
        ownerNames = ownerNames.joinToString(",")
    )
}
