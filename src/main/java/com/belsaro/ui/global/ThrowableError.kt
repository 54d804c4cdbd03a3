package com.belsaro.ui.global

/**
 * An error posted by LinkErrorHolder.runSafely. allowTokenExpireScreen lets an expired token lead
 * to the token-expired screen instead of the generic error screen.
 */
internal data class ThrowableError(val throwable: Throwable, val allowTokenExpireScreen: Boolean)
