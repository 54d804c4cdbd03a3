/*
 * A pay distribution event that carries a single code string.
 */
package com.belsaro.ui.features.connection.paydistribution.models

data class PartialPd(
    val code: String,
) : PayDistributionEvent()
