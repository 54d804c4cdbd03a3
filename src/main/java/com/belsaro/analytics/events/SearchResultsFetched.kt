/*
 * Records a search term, its result items and a loading time, and turns them into a nested
 * property map.
 */
package com.belsaro.analytics.events

internal data class SearchResultsFetched(
    val term: String,
    val items: List<PropertyItemValue>,
    val loadingTime: Long
) {
    /**
     * Each item becomes its own five-key map, and null fields are kept as null values.
     */
    fun toProperties() = mapOf(
        "term" to term, "items" to items.map {
            mapOf(
                "id" to it.id,
                "name" to it.name,
                "errorCode" to it.errorCode,
                "status" to it.status,
                "accountId" to it.accountId
            )
        }, "loadingTime" to loadingTime
    )
}
