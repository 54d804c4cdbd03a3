package com.belsaro.ui.global.models

/**
 * Link was started with a callback form but without the callback function it needs.
 */
object CallbackMissingException : Exception()
