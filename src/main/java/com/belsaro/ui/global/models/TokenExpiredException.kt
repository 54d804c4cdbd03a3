package com.belsaro.ui.global.models

/**
 * An error body with code token_not_valid: the user token is no longer accepted.
 */
object TokenExpiredException : Exception()
