package com.belsaro.ui.global

/** Failure together with whether the expired-token screen may be shown for it */
internal data class Error(
  val throwable: Throwable,
  val allowTokenExpireScreen: Boolean
)
