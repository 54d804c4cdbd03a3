/*
 * Builds a getSuggestions call from the session's auth header, session token and account excludes,
 * plus caller filters joined into comma strings.
 */
package com.belsaro.data.network

internal class LinkFilterRequest(val session: LinkClient, val includeAll: Boolean,
                        val isPublic: Boolean?, val tagNames: List<String>, val categoryNames: List<String>,
                        val ownerNames: List<String>) {
    /**
     * An empty exclude list is sent as null, but empty tag, category or owner lists still go as
     * empty strings.
     */
    suspend fun execute() = session.linkService.getSuggestions(
        token = session.authHeader,
        ids = session.appState.accountResponse?.body?.excludeLinkItems.orEmpty().joinToString(",")
            .ifEmpty { null },
        includePopular = includeAll,
        supportsDds = isPublic,
        ddsConfig = session.appState.getSessionToken(),
        kinds = tagNames.joinToString(","),
        mappingStatus = categoryNames.joinToString(","),
        popularKinds = ownerNames.joinToString(",")
    )
}
