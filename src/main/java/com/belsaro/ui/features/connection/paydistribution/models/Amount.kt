/*
 * A distribution result that carries only a symbol string.
 */
package com.belsaro.ui.features.connection.paydistribution.models

data class Amount(
    val symbol: String,
) : DistributionResult()
