package com.belsaro.ui.global.models

/**
 * A user token that LinkClient.authenticate cannot use.
 */
object InvalidTokenException : Exception()
