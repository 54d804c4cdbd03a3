package com.belsaro.ui.global.models

/**
 * A user token that cannot be read, or lacks its expiry or user id (TokenParser).
 */
object ValidationError : Exception()
