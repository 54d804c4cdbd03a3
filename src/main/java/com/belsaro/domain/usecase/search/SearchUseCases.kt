/*
 * Declares search operations as suspending calls that fetch, look up by id, filter and remove
 * company info entries, plus the non-suspending selectItem. Nullable ids and results
 * (getSearchItems, getSearchFilters) leave missing-data handling to implementations.
 */
package com.belsaro.domain.usecase.search

import com.belsaro.data.network.responses.AuthResponses
import com.belsaro.data.network.responses.SearchFilters
import com.belsaro.ui.features.search.SearchItem

interface SearchUseCases {

    suspend fun getItemsForSearch(ids: List<String?>, items: String, password: String): List<AuthResponses.CompanyInfo>

    suspend fun getSearchItems(items: String): List<AuthResponses.CompanyInfo>?

    suspend fun getItemsByIds(ids: List<String>): List<AuthResponses.CompanyInfo>

    suspend fun getSearchFilters(): SearchFilters?

    suspend fun searchWithFilter(query: String, apiKey: String): SearchItem

    suspend fun removeItems(items: List<AuthResponses.CompanyInfo?>)

    /**
     * All three flags default to false, so callers may pass only ids.
     */
    suspend fun getLinkItems(
        ids: List<String?>?,
        isForLink:Boolean = false,
        hasPopularFilter:Boolean = false,
        isForReLogin:Boolean = false
    ): List<AuthResponses.CompanyInfo>

    fun selectItem(item: SearchItem): Any?
}
