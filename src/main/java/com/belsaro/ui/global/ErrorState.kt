package com.belsaro.ui.global

/** General error state for screen level errors */
internal data class ErrorState(val code: String, val text: String)
