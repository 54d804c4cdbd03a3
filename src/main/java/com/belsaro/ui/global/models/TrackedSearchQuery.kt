/*
 * Pairs a key string with a java.sql.Timestamp value.
 */
package com.belsaro.ui.global.models

import java.sql.Timestamp

data class TrackedSearchQuery(
    val key: String,
    val timestamp: Timestamp,
)
