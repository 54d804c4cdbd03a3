/*
 * Holds an id and a name as one immutable value.
 */
package com.belsaro.analytics.events

data class ClientSetLinkItemsValue(val id: String, val name: String)
