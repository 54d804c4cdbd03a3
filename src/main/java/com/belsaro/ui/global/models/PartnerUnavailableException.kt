package com.belsaro.ui.global.models

/**
 * A 404 whose detail says the partner system is currently unavailable (LinkClient.requestWithTokenRetry).
 */
object PartnerUnavailableException : Exception()
