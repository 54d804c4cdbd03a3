/*
 * Holds one search term and has no property mapping of its own.
 */
package com.belsaro.analytics.events

internal data class SearchTermUpdated(val term: String)
