package com.belsaro.data.repositories

import com.belsaro.data.network.LinkClient
import com.belsaro.data.network.LinkFilterRequest
import com.belsaro.data.network.LinkItemsQueryRequest
import com.belsaro.data.network.LinkSearchRequest
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.data.network.responses.SdkConfigResponse
import com.belsaro.ui.features.search.model.SearchCategory
import com.belsaro.ui.global.AppState

/**
 * Every call here goes through requestWithTokenRetry with shouldRetry = true, and results that
 * come back null are turned into an empty list, except in fetchItemNames and fetchSettings.
 */
internal class BelsaroRepository(
    private val belsaroApi: LinkClient,
    private val appState: AppState
) {
    /**
     * Read once at construction. If appState later holds a different config object, this
     * repository keeps reading the old one.
     */
    private val session = appState.config

    suspend fun fetchPayrollAccounts(query: String?): List<ListResponse.DataPartner> {
        val request = LinkItemsQueryRequest(
            client = belsaroApi,
            query = query,
            doesSupportDirectDeposit = appState.isDirectDeposit.takeIf { it },
            categories = listOf(SearchCategory.Payroll.id),
            ids = null,
            linkItemType = null,
            directDepositOnly = false,
            limit = 16,
            shouldIgnoreCategories = false,
            shouldFilter = false,
            shouldValidatePaycard = false,
            isFeeded = false
        )

        // A response without results gives an empty list, not an error.
        return belsaroApi.requestWithTokenRetry(shouldRetry = true, request = request).results.orEmpty()
    }

    suspend fun fetchLinkItems(
        ids: List<String?>?,
        linkType: String?,
        query: String?
    ): List<ListResponse.DataPartner> {
        val request = LinkItemsQueryRequest(
            ids = ids,
            linkItemType = linkType,
            client = belsaroApi,
            query = query,
            doesSupportDirectDeposit = appState.isDirectDeposit.takeIf { it },
            shouldFilter = true,
            directDepositOnly = false,
            limit = 50,
            categories = null,
            shouldIgnoreCategories = false,
            shouldValidatePaycard = false,
            isFeeded = false
        )

        return belsaroApi.requestWithTokenRetry(shouldRetry = true, request = request).results.orEmpty()
    }

    /**
     * The limit matches the number of ids asked for. If two results share an id, associate keeps
     * the last name.
     */
    suspend fun fetchItemNames(linkItemIds: List<String>): Map<String, String>? {
        val itemNamesRequest = LinkItemsQueryRequest(
            ids = linkItemIds,
            client = belsaroApi,
            directDepositOnly = true,
            limit = linkItemIds.size,
            linkItemType = null,
            query = null,
            doesSupportDirectDeposit = null,
            categories = null,
            shouldIgnoreCategories = false,
            shouldFilter = true,
            shouldValidatePaycard = false,
            isFeeded = false
        )
        // Without results there is no map at all, not an empty one
        return belsaroApi.requestWithTokenRetry(shouldRetry = true, request = itemNamesRequest).results
            ?.associate { it.id to it.name }
    }

    suspend fun fetchFilteredAccounts(
        ids: List<String?>,
        shouldIgnoreCategories: Boolean = true,
        doesSupportDirectDeposit: Boolean,
        isFeeded: Boolean = false
    ): List<ListResponse.DataPartner> {
        // The limit equals ids.size, so an empty id list asks for zero items. The caller's flag
        // goes into directDepositOnly, while doesSupportDirectDeposit stays null.
        val request = LinkItemsQueryRequest(
            ids = ids,
            client = belsaroApi,
            limit = ids.size,
            directDepositOnly = doesSupportDirectDeposit,
            shouldFilter = true,
            shouldIgnoreCategories = shouldIgnoreCategories,
            shouldValidatePaycard = false,
            isFeeded = isFeeded,
            linkItemType = null,
            query = null,
            doesSupportDirectDeposit = null,
            categories = null
        )

        return belsaroApi.requestWithTokenRetry(shouldRetry = true, request = request).results.orEmpty()
    }


    suspend fun fetchProfileAccounts(): List<ListResponse.DataPartner> {
        // This is null when the config response or its body is missing. The limit below then
        // becomes 0.
        val ids = session.responseData?.body?.searchPopularLinkItems

        val request = LinkItemsQueryRequest(
            ids = ids,
            client = belsaroApi,
            limit = ids?.size ?: 0,
            shouldFilter = true,
            doesSupportDirectDeposit = appState.isDirectDeposit.takeIf { it },
            categories = session.responseData?.body?.includeKinds,
            shouldIgnoreCategories = false,
            linkItemType = null,
            directDepositOnly = false,
            query = null,
            shouldValidatePaycard = false,
            isFeeded = false
        )

        return belsaroApi.requestWithTokenRetry(shouldRetry = true, request = request).results.orEmpty()
    }

    suspend fun fetchLinkSearch(linkItemIds: List<String>): List<ListResponse.DataPartner> {
        val request = LinkSearchRequest(belsaroApi, ids = linkItemIds)
        return belsaroApi.requestWithTokenRetry(shouldRetry = true, request = request).results.orEmpty()
    }

    suspend fun fetchSettings(): SdkConfigResponse {
        // Same rule as takeIf above: false is sent as null, never as false.
        val doesSupportDirectDeposit = if (appState.isDirectDeposit) {
            true
        } else {
            null
        }
        // Any config field that is missing becomes false or an empty list, so the request is
        // always built.
        val request = LinkFilterRequest(
            belsaroApi,
            session.responseData?.body?.searchPopularLinkItemsVisible ?: false,
            doesSupportDirectDeposit,
            session.responseData?.body?.includeSuggestionKinds ?: emptyList(),
            session.responseData?.body?.includeMappingStatus ?: emptyList(),
            session.responseData?.body?.includeKinds ?: emptyList()
        )
        // Returns the whole config response, not a results list.
        return belsaroApi.requestWithTokenRetry(shouldRetry = true, request = request)
    }
}
