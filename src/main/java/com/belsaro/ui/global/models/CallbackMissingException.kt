package com.belsaro.ui.global.models

/**
 * A callback form is configured but the client set no onCantFindItemClicked callback.
 */
object CallbackMissingException : Exception()
