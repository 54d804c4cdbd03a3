package com.belsaro.ui.global.models

/**
<<<<<<< HEAD
 * A callback form is configured but the client set no onCantFindItemClicked callback.
=======
 * Link was started with a callback form but without the callback function it needs.
>>>>>>> uicomp
 */
object CallbackMissingException : Exception()
