/*
 * Carries one search result item; only id and name are required.
 */
package com.belsaro.analytics.events

internal data class PropertyItemValue(
    val id: String,
    val name: String,
    val errorCode: String? = null,
    val status: String? = null,
    val accountId: String? = null
)
