/*
 * Wraps the network client in suspend functions that each build one link query, run it through the
 * client's token-retry call with retry on failure, and return the results. Every request gets the
 * same client both as its session and as its executor. Query flags come from method arguments,
 * fixed values, or the app state and its config. List-returning methods turn missing results into
 * an empty list, while the item-name lookup keeps null and the settings call returns the whole
 * response.
 */
package com.belsaro.data.repositories

import com.belsaro.data.network.LinkClient
import com.belsaro.data.network.LinkFilterRequest
import com.belsaro.data.network.LinkItemsQueryRequest
import com.belsaro.data.network.LinkSearchRequest
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.data.network.responses.SuggestionResponse
import com.belsaro.ui.features.search.model.SearchCategory
import com.belsaro.ui.global.AppState

internal class BelsaroRepository(
    private val belsaroApi: LinkClient,
    private val appState: AppState
) {
    /**
     * Read once when the repository is built, so every later call uses this same config object for
     * popular items and kinds.
     */
    private val session = appState.config

    /**
     * Searches only the payroll category, one page of 16. isActive is true when direct deposit is
     * on and null otherwise, so the filter is dropped rather than sent as false.
     */
    suspend fun fetchPayrollAccounts(query: String?): List<ListResponse.DataPartner> {
        val request = LinkItemsQueryRequest(
            session = belsaroApi,
            query = query,
            isActive = appState.isDirectDeposit().takeIf { it },
            categories = listOf(SearchCategory.Payroll.id),
            linkIds = null,
            sortOrder = null,
            useTokenDefaults = false,
            pageSize = 16,
            withStats = false,
            withLinkDetails = false,
            withOwner = false,
            withComments = false
        )

        return belsaroApi.requestWithTokenRetry(retryOnFailure = true, block = request::execute).results.orEmpty()
    }

    /**
     * Passes linkType through as the sort order and asks for up to 50 items with link details.
     */
    suspend fun fetchLinkItems(
        ids: List<String?>?,
        linkType: String?,
        query: String?
    ): List<ListResponse.DataPartner> {
        val request = LinkItemsQueryRequest(
            linkIds = ids,
            sortOrder = linkType,
            session = belsaroApi,
            query = query,
            isActive = appState.isDirectDeposit().takeIf { it },
            withLinkDetails = true,
            useTokenDefaults = false,
            pageSize = 50,
            categories = null,
            withStats = false,
            withOwner = false,
            withComments = false
        )

        return belsaroApi.requestWithTokenRetry(retryOnFailure = true, block = request::execute).results.orEmpty()
    }

    /**
     * Page size equals the id count, so three ids ask for one page of three. If an id comes back
     * twice, associate keeps the later name.
     */
    suspend fun fetchItemNames(linkItemIds: List<String>): Map<String, String>? {
        val itemNamesRequest = LinkItemsQueryRequest(
            linkIds = linkItemIds,
            session = belsaroApi,
            useTokenDefaults = true,
            pageSize = linkItemIds.size,
            sortOrder = null,
            query = null,
            isActive = null,
            categories = null,
            withStats = false,
            withLinkDetails = true,
            withOwner = false,
            withComments = false
        )
        // Without results there is no map at all, not an empty one
        return belsaroApi.requestWithTokenRetry(retryOnFailure = true, block = itemNamesRequest::execute).results
            ?.associate { it.id to it.name }
    }

    /**
     * Page size matches the id count. The flags map onto request fields: shouldIgnoreCategories to
     * withStats, doesSupportDirectDeposit to useTokenDefaults, and isFeeded to withComments.
     */
    suspend fun fetchFilteredAccounts(
        ids: List<String?>,
        shouldIgnoreCategories: Boolean = true,
        doesSupportDirectDeposit: Boolean,
        isFeeded: Boolean = false
    ): List<ListResponse.DataPartner> {
        val request = LinkItemsQueryRequest(
            linkIds = ids,
            session = belsaroApi,
            pageSize = ids.size,
            useTokenDefaults = doesSupportDirectDeposit,
            withLinkDetails = true,
            withStats = shouldIgnoreCategories,
            withOwner = false,
            withComments = isFeeded,
            sortOrder = null,
            query = null,
            isActive = null,
            categories = null
        )

        return belsaroApi.requestWithTokenRetry(retryOnFailure = true, block = request::execute).results.orEmpty()
    }


    suspend fun fetchProfileAccounts(): List<ListResponse.DataPartner> {
        // Null when the config has no response body; then linkIds is null and the page size falls
        // to 0.
        val ids = session.responseData?.body?.searchPopularLinkItems

        val request = LinkItemsQueryRequest(
            linkIds = ids,
            session = belsaroApi,
            pageSize = ids?.size ?: 0,
            withLinkDetails = true,
            isActive = appState.isDirectDeposit().takeIf { it },
            categories = session.responseData?.body?.includeKinds,
            withStats = false,
            sortOrder = null,
            useTokenDefaults = false,
            query = null,
            withOwner = false,
            withComments = false
        )

        return belsaroApi.requestWithTokenRetry(retryOnFailure = true, block = request::execute).results.orEmpty()
    }

    /**
     * Uses the dedicated search request with only the ids, so no paging or filter flags are set
     * here.
     */
    suspend fun fetchLinkSearch(linkItemIds: List<String>): List<ListResponse.DataPartner> {
        val request = LinkSearchRequest(belsaroApi, linkItemIds = linkItemIds)
        return belsaroApi.requestWithTokenRetry(retryOnFailure = true, block = request::execute).results.orEmpty()
    }

    suspend fun fetchSettings(): SuggestionResponse {
        // Same rule as the takeIf calls above: true or null, never false.
        val doesSupportDirectDeposit = if (appState.isDirectDeposit()) {
            true
        } else {
            null
        }
        // Missing config values become false or empty lists, so the filter request always gets
        // non-null arguments.
        val request = LinkFilterRequest(
            belsaroApi,
            session.responseData?.body?.searchPopularLinkItemsVisible ?: false,
            doesSupportDirectDeposit,
            session.responseData?.body?.includeSuggestionKinds ?: emptyList(),
            session.responseData?.body?.includeMappingStatus ?: emptyList(),
            session.responseData?.body?.includeKinds ?: emptyList()
        )
        // Returns the whole suggestions response, not a results list.
        return belsaroApi.requestWithTokenRetry(retryOnFailure = true, block = request::execute)
    }
}
