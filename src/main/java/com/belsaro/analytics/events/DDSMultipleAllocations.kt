/*
 * Builds an analytics event with a fixed name and two properties, each stored under the key that
 * matches its constructor parameter.
 */
package com.belsaro.analytics.events

internal data class DDSMultipleAllocations(val context: String, val allocationType: String) : AnalyticsEvent {
    override val properties: Map<String, String>
        get() = mapOf("context" to context, "allocationType" to allocationType)
    override val name: String
        get() = "DDS - Multiple Allocations"
}
