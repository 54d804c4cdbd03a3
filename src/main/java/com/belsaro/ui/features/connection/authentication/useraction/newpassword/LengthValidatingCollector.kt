/*
 * Maps each emitted string to whether it has more than one character after trimming, so " a "
 * gives false and "ab" gives true.
 */
package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import kotlinx.coroutines.flow.FlowCollector

internal class LengthValidatingCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        downstream.emit(value.trim().length > 1)
    }

}
