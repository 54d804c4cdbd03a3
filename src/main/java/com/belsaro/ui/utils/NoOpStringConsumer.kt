/*
 * Shared callback that accepts any string and does nothing, for callers that need a non-null
 * consumer.
 */
package com.belsaro.ui.utils

val NoOpStringConsumer: (String) -> Unit = object : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
