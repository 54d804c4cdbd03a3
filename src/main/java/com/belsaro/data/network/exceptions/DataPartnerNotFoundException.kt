package com.belsaro.data.network.exceptions

/**
 * No data partner came back for the requested item.
 */
object DataPartnerNotFoundException : Exception()
